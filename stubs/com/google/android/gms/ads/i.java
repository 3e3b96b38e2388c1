// Stand-in for Google Mobile Ads' video options: no video plays here, so none are kept.
package com.google.android.gms.ads;

public final class i {
    private i() {
    }

    public static final class a {
        public a a(boolean startMuted) {
            return this;
        }

        public i a() {
            return new i();
        }
    }
}
