/*
 * Keeps one interstitial ad from the Google Mobile Ads library in static state: loadInterstitial
 * builds it for the ad unit id in resources, requests an ad and attaches InterstitialListener,
 * whose a callback calls the ad's b method once interstitialAd.a() is true and adShown is false.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.R;

public class AppHelper {


    public static InterstitialAd interstitialAd;

    public static Boolean adShown = false;



    /**
     * Each call replaces the static ad, and the listener reads that static field, so callbacks
     * from an earlier ad act on the newest one.
     */
    public static void loadInterstitial(Context context){

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstial_Add));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new InterstitialListener());

    }


    static class InterstitialListener extends AdListener {



        @Override
        public void a() {
            super.a();
            if (interstitialAd.a()) {

                Log.d("chek_IN", "chek_IN" + interstitialAd);


                if (!adShown) {
                    Log.d("chek_ad_loaded", "chek_ad_loaded" + interstitialAd);
                    interstitialAd.b();




                }
            }
        }

        @Override
        public void c() {
            super.c();
        }
    }





}
