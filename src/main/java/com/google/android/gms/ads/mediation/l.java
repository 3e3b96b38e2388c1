/*
 * Holds the fields of a mediated ad as plain values behind a setter and getter per field, with no
 * validation. Setters and getters share short names and differ only by argument type. a(String)
 * sets the field read by a(), while b(String) sets the one read by c(), c(String) the one read by
 * e(), and so on. The extras Bundle is created with the object. The only non-final method, a(View,
 * Map, Map), has an empty body for subclasses to override.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.ak;

import java.util.List;
import java.util.Map;

@ak
public class l {
    private String a;
    private List<com.google.android.gms.ads.formats.b.b_2> b;
    private String c;
    private com.google.android.gms.ads.formats.b.b_2 d;
    private String e;
    private String f;
    /**
     * A boxed Double, so an unset value reads back as null rather than 0.0.
     */
    private Double g;
    private String h;
    private String i;
    private com.google.android.gms.ads.h j;
    private Object k;
    /**
     * Never reassigned; l() returns this same Bundle, and callers add extras to it directly.
     */
    private Bundle l = new Bundle();
    private boolean m_2;
    private boolean n;

    public final String a() {
        return this.a;
    }

    public void a(View view, Map<String, View> map, Map<String, View> map2) {
    }

    /**
     * Sets the single value read by d(), which is separate from the list set through a(List).
     */
    public final void a(com.google.android.gms.ads.formats.b.b_2 value) {
        this.d = value;
    }

    public final void a(com.google.android.gms.ads.h value) {
        this.j = value;
    }

    public final void a(Double d) {
        this.g = d;
    }

    public final void a(Object obj) {
        this.k = obj;
    }

    public final void a(String str) {
        this.a = str;
    }

    public final void a(List<com.google.android.gms.ads.formats.b.b_2> list) {
        this.b = list;
    }

    public final void a(boolean value) {
        this.m_2 = value;
    }

    public final List<com.google.android.gms.ads.formats.b.b_2> b() {
        return this.b;
    }

    /**
     * Pairs with c(), not b(); b() returns the list.
     */
    public final void b(String str) {
        this.c = str;
    }

    public final void b(boolean value) {
        this.n = value;
    }

    public final String c() {
        return this.c;
    }

    /**
     * Pairs with e().
     */
    public final void c(String str) {
        this.e = str;
    }

    public final com.google.android.gms.ads.formats.b.b_2 d() {
        return this.d;
    }

    /**
     * Pairs with f().
     */
    public final void d(String str) {
        this.f = str;
    }

    public final String e() {
        return this.e;
    }

    /**
     * Pairs with h().
     */
    public final void e(String str) {
        this.h = str;
    }

    public final String f() {
        return this.f;
    }

    /**
     * Pairs with i().
     */
    public final void f(String str) {
        this.i = str;
    }

    public final Double g() {
        return this.g;
    }

    public final String h() {
        return this.h;
    }

    public final String i() {
        return this.i;
    }

    public final com.google.android.gms.ads.h j() {
        return this.j;
    }

    public final Object k() {
        return this.k;
    }

    public final Bundle l() {
        return this.l;
    }

    public final boolean m() {
        return this.m_2;
    }

    public final boolean n() {
        return this.n;
    }
}
