// Stand-in for Google Mobile Ads' video controller: there is never a video.
package com.google.android.gms.ads;

public final class h {
    // No video plays, so the listener is never called.
    public void a(a listener) {
    }

    // Has video.
    public boolean b() {
        return false;
    }

    // Aspect ratio.
    public float c() {
        return 0f;
    }

    public abstract static class a {
        // Video ended.
        public void d() {
        }
    }
}
