// Stand-in for Google Mobile Ads: a marker annotation on some of its classes.
package com.google.android.gms.internal;

public @interface ak {
}
