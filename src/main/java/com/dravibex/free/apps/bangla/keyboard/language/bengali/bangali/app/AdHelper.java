package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * An ad is only worth showing when the device has a connected network.
 */
public class AdHelper {

    Context context;

    public AdHelper(Context context) {
        this.context = context;
    }

    public boolean shouldShowAd() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
