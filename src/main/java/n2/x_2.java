/*
 * Abstract holder of native ad assets, read and written through final accessors whose letters
 * differ from the fields they touch. Subclasses must implement E, which takes a view and two view
 * maps; F, q and s do nothing, and e and f return 0.0F unless overridden. No method here sets l,
 * m, k or r, so G() always returns null, and a(), r() and k() return null, false and 0.0f unless
 * overridden.
 */
package n2;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class x_2 {
    /**
     * Field-to-accessor pairs, setter then getter: a via w and h, b via y and j, c via u and c, d
     * via x and i, e via v and d, f via t and b, g via C and o, h via D and p, i via B and n, j
     * via K and H, n via J and I, p via A and m, q via z and l.
     */
    private String a;
    private List b;
    private String c;
    private g2.d_2 d;
    private String e;
    private String f;
    private Double g;
    private String h;
    private String i;
    private d2.y_2 j;
    private boolean k;
    private View l;
    private View m;
    private Object n;
    private boolean p;
    private boolean q;
    private float r;
    /**
     * Created with the object and never replaced, so g() returns this same Bundle every time and
     * changes made through it persist.
     */
    private Bundle o = new Bundle();

    public final void A(boolean value) {
        this.p = value;
    }

    public final void B(String value) {
        this.i = value;
    }

    public final void C(Double value) {
        this.g = value;
    }

    public final void D(String value) {
        this.h = value;
    }

    public abstract void E(View view, Map<String, View> firstViewMap, Map<String, View> secondViewMap);

    public void F(View view) {
    }

    public final View G() {
        return this.m;
    }

    public final d2.y_2 H() {
        return this.j;
    }

    public final Object I() {
        return this.n;
    }

    public final void J(Object value) {
        this.n = value;
    }

    public final void K(d2.y_2 value) {
        this.j = value;
    }

    public View a() {
        return this.l;
    }

    public final String b() {
        return this.f;
    }

    public final String c() {
        return this.c;
    }

    public final String d() {
        return this.e;
    }

    public float e() {
        return 0.0F;
    }

    public float f() {
        return 0.0F;
    }

    public final Bundle g() {
        return this.o;
    }

    public final String h() {
        return this.a;
    }

    public final g2.d_2 i() {
        return this.d;
    }

    public final List<g2.d_2> j() {
        return this.b;
    }

    public float k() {
        return this.r;
    }

    public final boolean l() {
        return this.q;
    }

    public final boolean m() {
        return this.p;
    }

    public final String n() {
        return this.i;
    }

    public final Double o() {
        return this.g;
    }

    public final String p() {
        return this.h;
    }

    public void q(View view) {
    }

    public boolean r() {
        return this.k;
    }

    public void s() {
    }

    public final void t(String value) {
        this.f = value;
    }

    public final void u(String value) {
        this.c = value;
    }

    public final void v(String value) {
        this.e = value;
    }

    public final void w(String value) {
        this.a = value;
    }

    public final void x(g2.d_2 value) {
        this.d = value;
    }

    public final void y(List<g2.d_2> value) {
        this.b = value;
    }

    public final void z(boolean value) {
        this.q = value;
    }
}
