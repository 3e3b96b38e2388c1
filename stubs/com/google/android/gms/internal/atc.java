// Stand-in for Google Mobile Ads: a video controller type; no video plays here.
package com.google.android.gms.internal;

public class atc {
}
