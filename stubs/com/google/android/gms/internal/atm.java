// Stand-in for Google Mobile Ads: holds an ad view's listener, sizes and ad unit id.
package com.google.android.gms.internal;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class atm {
    private AdListener listener;
    private AdSize[] sizes;
    private String adUnitId;

    public AdListener b() {
        return this.listener;
    }

    // The first size, or null when none is set.
    public AdSize c() {
        return this.sizes == null || this.sizes.length == 0 ? null : this.sizes[0];
    }

    public String e() {
        return this.adUnitId;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(AdSize[] sizes) {
        this.sizes = sizes;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
