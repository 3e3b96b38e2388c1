// Stand-in for Google Mobile Ads: an ad's size, kept in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Height in pixels.
    public int a(Context context) {
        return Math.round(this.height * context.getResources().getDisplayMetrics().density);
    }

    // Width in pixels.
    public int b(Context context) {
        return Math.round(this.width * context.getResources().getDisplayMetrics().density);
    }
}
