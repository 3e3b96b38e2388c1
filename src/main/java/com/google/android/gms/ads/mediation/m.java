/*
 * Declares a single accessor that implementing classes must supply, returning an atc-typed video
 * controller.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.atc;

public interface m {
    atc getVideoController();
}
