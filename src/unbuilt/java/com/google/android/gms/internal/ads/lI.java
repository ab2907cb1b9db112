/*
 * Implements Hw0 by building a kI from the nineteen Vw0 sources given to the constructor. Each b()
 * call reads a value from every source in field order and passes them by position to kI's
 * constructor, so sources a through s must line up with kI's parameters.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.Executor;

public final class lI implements Hw0 {

    private final Vw0 a;
    private final Vw0 b;
    private final Vw0 c;
    private final Vw0 d;
    private final Vw0 e;
    private final Vw0 f;
    private final Vw0 g;
    private final Vw0 h;
    private final Vw0 i;
    private final Vw0 j;
    private final Vw0 k;
    private final Vw0 l;
    private final Vw0 m;
    private final Vw0 n;
    private final Vw0 o;
    private final Vw0 p;
    private final Vw0 q;
    private final Vw0 r;
    private final Vw0 s;

    /**
     * Stores the nineteen sources unchanged; none is read until b() runs.
     */
    public lI(Vw0 a, Vw0 b, Vw0 c, Vw0 d, Vw0 e, Vw0 f, Vw0 g, Vw0 h, Vw0 i, Vw0 j, Vw0 k, Vw0 l, Vw0 m, Vw0 n, Vw0 o, Vw0 p, Vw0 q, Vw0 r, Vw0 s) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    @Override
    public final Object b() {
        // Sources a, c, e, g, m, o and p are cast to TA, JI, RI, vH, HI, mu and Zt and called
        // directly, so other types in those positions throw ClassCastException; the rest go
        // through Vw0.b() and have their results cast.
        Fz fz = ((TA) this.a).b();
        Executor executor = (Executor) this.b.b();
        pI pi = ((JI) this.c).a();
        xI xi = (xI) this.d.b();
        QI qi = ((RI) this.e).b();
        uI ui = (uI) this.f.b();
        AI ai = ((vH) this.g).a();
        // Sources h through l are not resolved here; each is passed to Gw0.a, and kI receives what
        // that returns.
        Bw0 lazyH = Gw0.a(this.h);
        Bw0 lazyI = Gw0.a(this.i);
        Bw0 lazyJ = Gw0.a(this.j);
        Bw0 lazyK = Gw0.a(this.k);
        Bw0 lazyL = Gw0.a(this.l);
        Ro ro = ((HI) this.m).b();
        z8_2 z8 = (z8_2) this.n.b();
        mq mq = ((mu) this.o).a();
        Context context = ((Zt) this.p).a();
        mI mi = (mI) this.q.b();
        yX yx = (yX) this.r.b();
        ra_2 ra = (ra_2) this.s.b();
        return new kI(fz, executor, pi, xi, qi, ui, ai, lazyH, lazyI, lazyJ, lazyK, lazyL, ro, z8, mq, context, mi, yx, ra);
    }
}
