// Stand-in for Google Mobile Ads: an interstitial that is never loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    // Ads never fill here, so nothing is loaded.
    public void loadAd(AdRequest request) {
    }

    // No ad loads, so the listener is never called.
    public void setAdListener(AdListener listener) {
    }

    // Is loaded: never.
    public boolean a() {
        return false;
    }

    // Show: there is nothing loaded to show.
    public void b() {
    }
}
