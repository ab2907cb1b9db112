/*
 * Static factories that each return a c_2. Those taking a single receiver read it only for the
 * null check and return a static field of a class chosen by the receiver's type, so the receiver
 * just selects the overload; the no-argument ones also return a static field. The remaining
 * methods build a new object around the KClass or c_2 arguments given, passing them in the same
 * order, and u wraps its argument only when needed. Nothing here holds state of its own.
 */
package ch;

import bh.c_2;

import dg.F_2;
import dg.I_2;

import fh.B_2;
import fh.C_2;
import fh.D_2;
import fh.M_2;
import fh.Q0_2;
import fh.V0_2;
import fh.W0_2;
import fh.W_2;
import fh.X0_2;
import fh.X_2;
import fh.c0_2;
import fh.c1_2;
import fh.e0_2;
import fh.f1_2;
import fh.f_2;
import fh.g1_2;
import fh.h0_2;
import fh.h_2;
import fh.i0_2;
import fh.i1_2;
import fh.i_2;
import fh.j1_2;
import fh.k0_2;
import fh.k_2;
import fh.l1_2;
import fh.l_2;
import fh.m1_2;
import fh.o1_2;
import fh.p1_2;
import fh.q1_2;
import fh.q_2;
import fh.r1_2;
import fh.r_2;
import fh.s0_2;
import fh.t0_2;
import fh.y0_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import sg.Q_2;
import sg.T_2;
import sg.d_2;
import sg.e_2;
import sg.g_2;
import sg.m_2;
import sg.s_2;
import sg.v_2;

public abstract class a_2 {
    /**
     * Returns the same field whatever the receiver's value, so callers may pass any non-null
     * instance of the type.
     */
    public static final c_2 A(I_2.a_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return p1_2.a;
    }

    /**
     * Unlike its neighbours, this one returns field b of q1_2 rather than a.
     */
    public static final c_2 B(Unit receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return q1_2.b;
    }

    public static final c_2 C(d_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return i_2.a;
    }

    public static final c_2 D(e_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return l_2.a;
    }

    public static final c_2 E(g_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return r_2.a;
    }

    public static final c_2 F(sg.l_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return C_2.a;
    }

    public static final c_2 G(m_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return M_2.a;
    }

    public static final c_2 H(s_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return X_2.a;
    }

    public static final c_2 I(v_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return i0_2.a;
    }

    public static final c_2 J(Q_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return W0_2.a;
    }

    public static final c_2 K(T_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return X0_2.a;
    }

    /**
     * Both arguments are checked for null first and then passed together to the new Q0_2.
     */
    public static final c_2 a(KClass kClass, c_2 elementSerializer) {
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        Intrinsics.checkNotNullParameter(elementSerializer, "elementSerializer");
        return new Q0_2(kClass, elementSerializer);
    }

    /**
     * These no-argument methods only read an existing field and create nothing.
     */
    public static final c_2 b() {
        return h_2.c;
    }

    public static final c_2 c() {
        return k_2.c;
    }

    public static final c_2 d() {
        return q_2.c;
    }

    public static final c_2 e() {
        return B_2.c;
    }

    public static final c_2 f() {
        return fh.L_2.c;
    }

    public static final c_2 g() {
        return W_2.c;
    }

    /**
     * h and n share one signature, a single element argument, but build different types, f_2 and
     * e_2, so pick by the result needed.
     */
    public static final c_2 h(c_2 elementSerializer) {
        Intrinsics.checkNotNullParameter(elementSerializer, "elementSerializer");
        return new f_2(elementSerializer);
    }

    public static final c_2 i() {
        return h0_2.c;
    }

    /**
     * j, k and m all take a key and a value argument yet construct k0_2, c0_2 and y0_2
     * respectively; a null for either throws before construction.
     */
    public static final c_2 j(c_2 keySerializer, c_2 valueSerializer) {
        Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        return new k0_2(keySerializer, valueSerializer);
    }

    public static final c_2 k(c_2 keySerializer, c_2 valueSerializer) {
        Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        return new c0_2(keySerializer, valueSerializer);
    }

    /**
     * Unlike the other no-argument methods, this reads field a rather than c.
     */
    public static final c_2 l() {
        return s0_2.a;
    }

    public static final c_2 m(c_2 keySerializer, c_2 valueSerializer) {
        Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        return new y0_2(keySerializer, valueSerializer);
    }

    public static final c_2 n(c_2 elementSerializer) {
        Intrinsics.checkNotNullParameter(elementSerializer, "elementSerializer");
        return new e0_2(elementSerializer);
    }

    public static final c_2 o() {
        return V0_2.c;
    }

    /**
     * The three arguments go to c1_2 in a, b, c order; a null among them stops the call before
     * construction.
     */
    public static final c_2 p(c_2 aSerializer, c_2 bSerializer, c_2 cSerializer) {
        Intrinsics.checkNotNullParameter(aSerializer, "aSerializer");
        Intrinsics.checkNotNullParameter(bSerializer, "bSerializer");
        Intrinsics.checkNotNullParameter(cSerializer, "cSerializer");
        return new c1_2(aSerializer, bSerializer, cSerializer);
    }

    public static final c_2 q() {
        return f1_2.c;
    }

    public static final c_2 r() {
        return i1_2.c;
    }

    public static final c_2 s() {
        return l1_2.c;
    }

    public static final c_2 t() {
        return o1_2.c;
    }

    // Wraps the serializer in a nullable one unless its descriptor already is nullable.
    public static final c_2 u(c_2 serializer) {
        Intrinsics.checkNotNullParameter(serializer, "<this>");
        // Example: for s whose descriptor's c() is false, u(s) is a new t0_2 around s; if c() is
        // true, u(s) returns s itself.
        return !serializer.getDescriptor().c() ? new t0_2(serializer) : serializer;
    }

    /**
     * v through z take receivers nested in types of other packages and, like A through K, each
     * yields its own fixed field.
     */
    public static final c_2 v(Cg.a_2.a_3 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return D_2.a;
    }

    public static final c_2 w(Dg.c_2.a_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return r1_2.a;
    }

    public static final c_2 x(dg.B_2.a_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return g1_2.a;
    }

    public static final c_2 y(dg.D_2.a_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return j1_2.a;
    }

    public static final c_2 z(F_2.a_2 receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return m1_2.a;
    }
}
