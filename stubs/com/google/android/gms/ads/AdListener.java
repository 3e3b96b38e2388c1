// Stand-in for Google Mobile Ads: ad events, each empty unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    // Loaded.
    public void a() {
    }

    // Failed to load, with an error code (3 is no fill).
    public void a(int errorCode) {
    }

    // Opened.
    public void b() {
    }

    // Closed.
    public void c() {
    }

    // Left the application.
    public void d() {
    }
}
