/*
 * Holds plain fields for a mediated ad, namely flags, views, an extras Bundle and an h value,
 * behind getters and setters with no logic of their own. Methods taking a View, and e(), have
 * empty bodies, leaving their behavior to subclasses. d() and h() are not final, so subclasses may
 * override those reads too.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ak;

import java.util.Map;

@ak
public class f {
    protected boolean a;
    protected boolean b;
    protected View d;
    private View e_3;
    private com.google.android.gms.ads.h f;
    private boolean g;
    /**
     * Created once with the object and returned by c(), so callers edit this same Bundle rather
     * than a copy.
     */
    protected Bundle c = new Bundle();

    @Deprecated
    public void a(View view) {
    }

    public void a(View view, Map<String, View> map, Map<String, View> map2) {
    }

    /**
     * Stores the value without checks; g() returns whatever was last set, or null.
     */
    public final void a(com.google.android.gms.ads.h value) {
        this.f = value;
    }

    public final void a(boolean value) {
        this.a = value;
    }

    public final boolean a() {
        return this.a;
    }

    public void b(View view) {
    }

    public final void b(boolean value) {
        this.b = value;
    }

    public final boolean b() {
        return this.b;
    }

    public final Bundle c() {
        return this.c;
    }

    public void c(View view) {
    }

    public View d() {
        return this.d;
    }

    public void e() {
    }

    public final View f() {
        return this.e_3;
    }

    public final com.google.android.gms.ads.h g() {
        return this.f;
    }

    public boolean h() {
        return this.g;
    }
}
