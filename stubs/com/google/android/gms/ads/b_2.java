// Stand-in for Google Mobile Ads' native-ad loader: ads never fill, so every load fails.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.c;
import com.google.android.gms.ads.formats.f;
import com.google.android.gms.ads.formats.g;

public final class b_2 {
    private final AdListener listener;

    private b_2(AdListener listener) {
        this.listener = listener;
    }

    // Load: there is no ad, so the listener hears of a failed load with code 3 (no fill).
    public void a(AdRequest request) {
        if (this.listener != null) {
            this.listener.a(3);
        }
    }

    public static final class a {
        private AdListener listener;

        public a(Context context, String adUnitId) {
        }

        // App-install ads would go to this listener; none ever loads.
        public a a(f.a appInstallListener) {
            return this;
        }

        // Content ads would go to this listener; none ever loads.
        public a a(g.a contentListener) {
            return this;
        }

        public a a(c options) {
            return this;
        }

        public a a(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public b_2 a() {
            return new b_2(this.listener);
        }
    }
}
