// Stand-in for Google Mobile Ads: its log.
package com.google.android.gms.internal;

import android.util.Log;

public final class kj {
    private kj() {
    }

    // Logs a warning.
    public static void b(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
