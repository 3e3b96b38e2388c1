// Stand-in for Google Mobile Ads: a content native ad (none ever loads here).
package com.google.android.gms.ads.formats;

import java.util.List;

public abstract class g extends b {
    // Headline.
    public abstract CharSequence b();

    // Body.
    public abstract CharSequence d();

    // Call to action.
    public abstract CharSequence f();

    // Advertiser.
    public abstract CharSequence g();

    // Images.
    public abstract List<b_2> c();

    // Logo.
    public abstract b_2 e();

    public interface a {
        void a(g ad);
    }
}
