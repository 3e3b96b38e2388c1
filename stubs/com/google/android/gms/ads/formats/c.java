// Stand-in for Google Mobile Ads' native-ad options: no ad loads here, so none are kept.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.i;

public final class c {
    private c() {
    }

    public static final class a {
        public a a(i videoOptions) {
            return this;
        }

        public c a() {
            return new c();
        }
    }
}
