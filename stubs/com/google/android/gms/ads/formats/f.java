// Stand-in for Google Mobile Ads: an app-install native ad (none ever loads here).
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.h;

import java.util.List;

public abstract class f extends b {
    // Video controller.
    public abstract h j();

    // Headline.
    public abstract CharSequence b();

    // Body.
    public abstract CharSequence d();

    // Call to action.
    public abstract CharSequence f();

    // Icon.
    public abstract b_2 e();

    // Images.
    public abstract List<b_2> c();

    // Price.
    public abstract CharSequence i();

    // Store.
    public abstract CharSequence h();

    // Star rating.
    public abstract Double g();

    public interface a {
        void a(f ad);
    }
}
