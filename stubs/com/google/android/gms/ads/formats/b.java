// Stand-in for Google Mobile Ads: the base of a native ad.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class b {
    // An ad image.
    public abstract static class b_2 {
        public abstract Drawable a();
    }
}
