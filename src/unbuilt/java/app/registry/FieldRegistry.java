package app.registry;

// Singleton that holds one fixed entry for each of the ids in ResourceIds.
public final class FieldRegistry {
  /**
   * INSTANCE is initialised before the static block runs, so during class initialisation every
   * entry field is still null. The constructor reads none of them, which keeps this order
   * harmless; a constructor that touched an entry would see null.
   */
  public static final FieldRegistry INSTANCE = new FieldRegistry();
  /**
   * This is initialised before the static block and after INSTANCE, following declaration order.
   * Nothing in this class reads it.
   */
  private static final menu.RefFactory refFactory = new menu.RefFactory();
  /**
   * Every entry field is static final and assigned exactly once in the static block below. Callers
   * therefore get the same MenuEntry instance on every call for as long as the class stays loaded.
   */
  private static final menu.MenuEntry c;
  private static final menu.MenuEntry d;
  private static final menu.MenuEntry e;
  private static final menu.MenuEntry f;
  private static final menu.MenuEntry g;
  private static final menu.MenuEntry h;
  private static final menu.MenuEntry i;
  private static final menu.MenuEntry j;
  private static final menu.MenuEntry k;
  private static final menu.MenuEntry l;
  private static final menu.MenuEntry m;
  private static final menu.MenuEntry n;
  private static final menu.MenuEntry o;
  private static final menu.MenuEntry p;
  private static final menu.MenuEntry q;
  private static final menu.MenuEntry r;
  private static final menu.MenuEntry s;
  private static final menu.MenuEntry t;
  private static final menu.MenuEntry u;
  private static final menu.MenuEntry v;
  private static final menu.MenuEntry w;
  private static final menu.MenuEntry x;
  private static final menu.MenuEntry y;
  private static final menu.MenuEntry z;
  private static final menu.MenuEntry A;
  private static final menu.MenuEntry B;
  private static final menu.MenuEntry C;
  private static final menu.MenuEntry D;
  private static final menu.MenuEntry E;
  private static final menu.MenuEntry F;
  private static final menu.MenuEntry G;
  private static final menu.MenuEntry H;
  private static final menu.MenuEntry I;
  private static final menu.MenuEntry J;
  private static final menu.MenuEntry K;
  private static final menu.MenuEntry L;
  private static final menu.MenuEntry M;
  private static final menu.MenuEntry N;
  private static final menu.MenuEntry O;
  private static final menu.MenuEntry P;
  private static final menu.MenuEntry Q;
  private static final menu.MenuEntry R;
  private static final menu.MenuEntry S;
  private static final menu.MenuEntry T;
  private static final menu.MenuEntry U;
  private static final menu.MenuEntry V;
  private static final menu.MenuEntry W;
  private static final menu.MenuEntry X;
  private static final menu.MenuEntry Y;
  private static final menu.MenuEntry Z;
  private static final menu.MenuEntry a0;
  private static final menu.MenuEntry b0;
  private static final menu.MenuEntry c0;
  private static final menu.MenuEntry d0;
  private static final menu.MenuEntry e0;
  private static final menu.MenuEntry f0;
  private static final menu.MenuEntry g0;
  private static final menu.MenuEntry h0;
  private static final menu.MenuEntry i0;
  private static final menu.MenuEntry j0;
  private static final menu.MenuEntry k0;
  private static final menu.MenuEntry l0;
  private static final menu.MenuEntry m0;
  private static final menu.MenuEntry n0;
  private static final menu.MenuEntry o0;
  private static final menu.MenuEntry p0;
  private static final menu.MenuEntry q0;
  private static final menu.MenuEntry r0;
  private static final menu.MenuEntry s0;
  private static final menu.MenuEntry t0;
  private static final menu.MenuEntry u0;
  private static final menu.MenuEntry v0;
  private static final menu.MenuEntry w0;
  private static final menu.MenuEntry x0;
  private static final menu.MenuEntry y0;
  private static final menu.MenuEntry z0;
  private static final menu.MenuEntry A0;
  private static final menu.MenuEntry B0;
  private static final menu.MenuEntry C0;
  private static final menu.MenuEntry D0;
  private static final menu.MenuEntry E0;
  private static final menu.MenuEntry F0;
  private static final menu.MenuEntry G0;
  private static final menu.MenuEntry H0;
  private static final menu.MenuEntry I0;
  private static final menu.MenuEntry J0;
  private static final menu.MenuEntry K0;
  private static final menu.MenuEntry L0;
  private static final menu.MenuEntry M0;
  private static final menu.MenuEntry N0;
  private static final menu.MenuEntry O0;
  private static final menu.MenuEntry P0;
  private static final menu.MenuEntry Q0;
  private static final menu.MenuEntry R0;
  private static final menu.MenuEntry S0;
  private static final menu.MenuEntry T0;
  private static final menu.MenuEntry U0;
  private static final menu.MenuEntry V0;
  private static final menu.MenuEntry W0;
  private static final menu.MenuEntry X0;
  private static final menu.MenuEntry Y0;
  private static final menu.MenuEntry Z0;
  private static final menu.MenuEntry a1;
  private static final menu.MenuEntry b1;
  private static final menu.MenuEntry c1;
  private static final menu.MenuEntry d1;
  private static final menu.MenuEntry e1;
  private static final menu.MenuEntry f1;
  private static final menu.MenuEntry g1;
  private static final menu.MenuEntry h1;
  private static final menu.MenuEntry i1;
  private static final menu.MenuEntry j1;
  private static final menu.MenuEntry k1;
  private static final menu.MenuEntry l1;
  private static final menu.MenuEntry m1;
  private static final menu.MenuEntry n1;
  private static final menu.MenuEntry o1;
  private static final menu.MenuEntry p1;
  private static final menu.MenuEntry q1;
  private static final menu.MenuEntry r1;
  private static final menu.MenuEntry s1;
  private static final menu.MenuEntry t1;
  private static final menu.MenuEntry u1;
  private static final menu.MenuEntry v1;
  private static final menu.MenuEntry w1;
  private static final menu.MenuEntry x1;
  private static final menu.MenuEntry y1;
  private static final menu.MenuEntry z1;
  private static final menu.MenuEntry A1;
  private static final menu.MenuEntry B1;
  private static final menu.MenuEntry C1;
  private static final menu.MenuEntry D1;
  private static final menu.MenuEntry E1;
  private static final menu.MenuEntry F1;
  private static final menu.MenuEntry G1;
  private static final menu.MenuEntry H1;
  private static final menu.MenuEntry I1;
  private static final menu.MenuEntry J1;
  private static final menu.MenuEntry K1;
  private static final menu.MenuEntry L1;
  private static final menu.MenuEntry M1;
  private static final menu.MenuEntry N1;
  private static final menu.MenuEntry O1;
  private static final menu.MenuEntry P1;
  private static final menu.MenuEntry Q1;
  private static final menu.MenuEntry R1;
  private static final menu.MenuEntry S1;
  private static final menu.MenuEntry T1;
  private static final menu.MenuEntry U1;
  private static final menu.MenuEntry V1;
  private static final menu.MenuEntry W1;
  private static final menu.MenuEntry X1;
  private static final menu.MenuEntry Y1;
  private static final menu.MenuEntry Z1;
  private static final menu.MenuEntry a2;
  private static final menu.MenuEntry b2;
  private static final menu.MenuEntry c2;
  private static final menu.MenuEntry d2;
  private static final menu.MenuEntry e2;
  private static final menu.MenuEntry f2;
  private static final menu.MenuEntry g2;
  private static final menu.MenuEntry h2;
  private static final menu.MenuEntry i2;
  private static final menu.MenuEntry j2;
  private static final menu.MenuEntry k2;
  private static final menu.MenuEntry l2;
  private static final menu.MenuEntry m2;
  private static final menu.MenuEntry n2;
  private static final menu.MenuEntry o2;
  private static final menu.MenuEntry p2;
  private static final menu.MenuEntry q2;
  private static final menu.MenuEntry r2;
  private static final menu.MenuEntry s2;
  private static final menu.MenuEntry t2;
  private static final menu.MenuEntry u2;
  private static final menu.MenuEntry v2;
  private static final menu.MenuEntry w2;
  private static final menu.MenuEntry x2;
  private static final menu.MenuEntry y2;
  private static final menu.MenuEntry z2;
  private static final menu.MenuEntry A2;
  private static final menu.MenuEntry B2;
  private static final menu.MenuEntry C2;
  private static final menu.MenuEntry D2;
  private static final menu.MenuEntry E2;
  private static final menu.MenuEntry F2;
  private static final menu.MenuEntry G2;
  private static final menu.MenuEntry H2;
  private static final menu.MenuEntry I2;
  private static final menu.MenuEntry J2;
  private static final menu.MenuEntry K2;
  private static final menu.MenuEntry L2;
  private static final menu.MenuEntry M2;
  private static final menu.MenuEntry N2;
  private static final menu.MenuEntry O2;
  private static final menu.MenuEntry P2;
  private static final menu.MenuEntry Q2;
  private static final menu.MenuEntry R2;
  private static final menu.MenuEntry S2;
  private static final menu.MenuEntry T2;
  private static final menu.MenuEntry U2;
  private static final menu.MenuEntry V2;
  private static final menu.MenuEntry W2;
  private static final menu.MenuEntry X2;
  private static final menu.MenuEntry Y2;
  private static final menu.MenuEntry Z2;
  private static final menu.MenuEntry a3;
  private static final menu.MenuEntry b3;
  private static final menu.MenuEntry c3;
  private static final menu.MenuEntry d3;
  private static final menu.MenuEntry e3;
  private static final menu.MenuEntry f3;
  private static final menu.MenuEntry g3;
  private static final menu.MenuEntry h3;
  private static final menu.MenuEntry i3;
  private static final menu.MenuEntry j3;
  private static final menu.MenuEntry k3;
  private static final menu.MenuEntry l3;
  private static final menu.MenuEntry m3;
  private static final menu.MenuEntry n3;
  private static final menu.MenuEntry o3;
  private static final menu.MenuEntry p3;
  private static final menu.MenuEntry q3;
  private static final menu.MenuEntry r3;
  private static final menu.MenuEntry s3;
  private static final menu.MenuEntry t3;
  private static final menu.MenuEntry u3;
  private static final menu.MenuEntry v3;
  private static final menu.MenuEntry w3;
  private static final menu.MenuEntry x3;
  private static final menu.MenuEntry y3;
  private static final menu.MenuEntry z3;
  private static final menu.MenuEntry A3;
  private static final menu.MenuEntry B3;
  private static final menu.MenuEntry C3;
  private static final menu.MenuEntry D3;
  /**
   * Private, so INSTANCE is the only FieldRegistry; all state is static and shared by every
   * caller.
   */
  private FieldRegistry() {
  }
  static {
    // Each field is built from one ResourceIds constant. Field names, getter names and ResourceIds
    // names do not line up; for example, field c takes ResourceIds.q2 and is returned by v1().
    // Trace an id through this block and the getters rather than matching names.
    c = new menu.MenuEntry(ResourceIds.q2);
    d = new menu.MenuEntry(ResourceIds.e2);
    e = new menu.MenuEntry(ResourceIds.c2);
    f = new menu.MenuEntry(ResourceIds.Y1);
    g = new menu.MenuEntry(ResourceIds.m2);
    h = new menu.MenuEntry(ResourceIds.d2);
    i = new menu.MenuEntry(ResourceIds.j2);
    j = new menu.MenuEntry(ResourceIds.o2);
    k = new menu.MenuEntry(ResourceIds.l2);
    l = new menu.MenuEntry(ResourceIds.h2);
    m = new menu.MenuEntry(ResourceIds.Z1);
    n = new menu.MenuEntry(ResourceIds.i2);
    o = new menu.MenuEntry(ResourceIds.a2);
    p = new menu.MenuEntry(ResourceIds.b2);
    q = new menu.MenuEntry(ResourceIds.p2);
    r = new menu.MenuEntry(ResourceIds.g2);
    s = new menu.MenuEntry(ResourceIds.V1);
    t = new menu.MenuEntry(ResourceIds.f2);
    u = new menu.MenuEntry(ResourceIds.k2);
    v = new menu.MenuEntry(ResourceIds.X1);
    w = new menu.MenuEntry(ResourceIds.W1);
    x = new menu.MenuEntry(ResourceIds.n2);
    // The assignment order here does not follow the ResourceIds names, and no entry reads another
    // during construction. Reordering these lines changes only the order in which MenuEntry
    // constructors run.
    y = new menu.MenuEntry(ResourceIds.N0);
    z = new menu.MenuEntry(ResourceIds.u3);
    A = new menu.MenuEntry(ResourceIds.s3);
    B = new menu.MenuEntry(ResourceIds.t3);
    // Upper-case ResourceIds constants such as D, E and C are separate ids from the lower-case
    // ones and from the digit-suffixed ones. ResourceIds.C and ResourceIds.c feed different fields
    // (E and k1).
    C = new menu.MenuEntry(ResourceIds.D);
    D = new menu.MenuEntry(ResourceIds.E);
    E = new menu.MenuEntry(ResourceIds.C);
    F = new menu.MenuEntry(ResourceIds.w3);
    G = new menu.MenuEntry(ResourceIds.A3);
    H = new menu.MenuEntry(ResourceIds.B3);
    I = new menu.MenuEntry(ResourceIds.z3);
    J = new menu.MenuEntry(ResourceIds.v3);
    K = new menu.MenuEntry(ResourceIds.x3);
    L = new menu.MenuEntry(ResourceIds.y3);
    M = new menu.MenuEntry(ResourceIds.w0);
    N = new menu.MenuEntry(ResourceIds.x0);
    O = new menu.MenuEntry(ResourceIds.y0);
    P = new menu.MenuEntry(ResourceIds.z0);
    Q = new menu.MenuEntry(ResourceIds.A0);
    R = new menu.MenuEntry(ResourceIds.B0);
    S = new menu.MenuEntry(ResourceIds.C0);
    T = new menu.MenuEntry(ResourceIds.D0);
    U = new menu.MenuEntry(ResourceIds.E0);
    V = new menu.MenuEntry(ResourceIds.F0);
    W = new menu.MenuEntry(ResourceIds.G0);
    X = new menu.MenuEntry(ResourceIds.L0);
    Y = new menu.MenuEntry(ResourceIds.M0);
    Z = new menu.MenuEntry(ResourceIds.H0);
    a0 = new menu.MenuEntry(ResourceIds.I0);
    b0 = new menu.MenuEntry(ResourceIds.J0);
    c0 = new menu.MenuEntry(ResourceIds.K0);
    // Distinct ResourceIds names appear only once in this block, so each listed id has exactly one
    // entry. Adding an id means adding a field declaration, an assignment here, and a getter.
    d0 = new menu.MenuEntry(ResourceIds.p);
    e0 = new menu.MenuEntry(ResourceIds.n);
    f0 = new menu.MenuEntry(ResourceIds.m);
    g0 = new menu.MenuEntry(ResourceIds.l);
    h0 = new menu.MenuEntry(ResourceIds.o);
    i0 = new menu.MenuEntry(ResourceIds.k0);
    j0 = new menu.MenuEntry(ResourceIds.l0);
    k0 = new menu.MenuEntry(ResourceIds.g0);
    l0 = new menu.MenuEntry(ResourceIds.m0);
    m0 = new menu.MenuEntry(ResourceIds.f0);
    n0 = new menu.MenuEntry(ResourceIds.j0);
    o0 = new menu.MenuEntry(ResourceIds.o0);
    p0 = new menu.MenuEntry(ResourceIds.p0);
    q0 = new menu.MenuEntry(ResourceIds.n0);
    r0 = new menu.MenuEntry(ResourceIds.h0);
    s0 = new menu.MenuEntry(ResourceIds.i0);
    // If a MenuEntry constructor throws here, class initialisation fails. Later uses of
    // FieldRegistry then raise NoClassDefFoundError instead of returning partial state.
    t0 = new menu.MenuEntry(ResourceIds.a);
    u0 = new menu.MenuEntry(ResourceIds.b);
    v0 = new menu.MenuEntry(ResourceIds.b0);
    w0 = new menu.MenuEntry(ResourceIds.c0);
    x0 = new menu.MenuEntry(ResourceIds.e0);
    y0 = new menu.MenuEntry(ResourceIds.d0);
    z0 = new menu.MenuEntry(ResourceIds.G);
    A0 = new menu.MenuEntry(ResourceIds.H);
    B0 = new menu.MenuEntry(ResourceIds.W0);
    C0 = new menu.MenuEntry(ResourceIds.V0);
    D0 = new menu.MenuEntry(ResourceIds.U0);
    E0 = new menu.MenuEntry(ResourceIds.X0);
    F0 = new menu.MenuEntry(ResourceIds.Y0);
    G0 = new menu.MenuEntry(ResourceIds.R0);
    H0 = new menu.MenuEntry(ResourceIds.Q0);
    I0 = new menu.MenuEntry(ResourceIds.S0);
    J0 = new menu.MenuEntry(ResourceIds.T0);
    K0 = new menu.MenuEntry(ResourceIds.O0);
    L0 = new menu.MenuEntry(ResourceIds.P0);
    M0 = new menu.MenuEntry(ResourceIds.x2);
    N0 = new menu.MenuEntry(ResourceIds.z2);
    O0 = new menu.MenuEntry(ResourceIds.s2);
    P0 = new menu.MenuEntry(ResourceIds.t2);
    Q0 = new menu.MenuEntry(ResourceIds.v2);
    R0 = new menu.MenuEntry(ResourceIds.u2);
    S0 = new menu.MenuEntry(ResourceIds.r2);
    T0 = new menu.MenuEntry(ResourceIds.A2);
    U0 = new menu.MenuEntry(ResourceIds.y2);
    V0 = new menu.MenuEntry(ResourceIds.f3);
    W0 = new menu.MenuEntry(ResourceIds.g3);
    X0 = new menu.MenuEntry(ResourceIds.d3);
    Y0 = new menu.MenuEntry(ResourceIds.e3);
    Z0 = new menu.MenuEntry(ResourceIds.o3);
    a1 = new menu.MenuEntry(ResourceIds.p3);
    b1 = new menu.MenuEntry(ResourceIds.q3);
    c1 = new menu.MenuEntry(ResourceIds.r3);
    d1 = new menu.MenuEntry(ResourceIds.j3);
    e1 = new menu.MenuEntry(ResourceIds.k3);
    f1 = new menu.MenuEntry(ResourceIds.l3);
    g1 = new menu.MenuEntry(ResourceIds.m3);
    h1 = new menu.MenuEntry(ResourceIds.h3);
    i1 = new menu.MenuEntry(ResourceIds.i3);
    j1 = new menu.MenuEntry(ResourceIds.n3);
    k1 = new menu.MenuEntry(ResourceIds.c);
    l1 = new menu.MenuEntry(ResourceIds.g);
    m1 = new menu.MenuEntry(ResourceIds.h);
    n1 = new menu.MenuEntry(ResourceIds.d);
    o1 = new menu.MenuEntry(ResourceIds.f);
    p1 = new menu.MenuEntry(ResourceIds.e);
    q1 = new menu.MenuEntry(ResourceIds.e1);
    r1 = new menu.MenuEntry(ResourceIds.f1);
    s1 = new menu.MenuEntry(ResourceIds.g1);
    t1 = new menu.MenuEntry(ResourceIds.h1);
    u1 = new menu.MenuEntry(ResourceIds.i1);
    v1 = new menu.MenuEntry(ResourceIds.j1);
    w1 = new menu.MenuEntry(ResourceIds.k1);
    x1 = new menu.MenuEntry(ResourceIds.m1);
    y1 = new menu.MenuEntry(ResourceIds.n1);
    z1 = new menu.MenuEntry(ResourceIds.q1);
    A1 = new menu.MenuEntry(ResourceIds.o1);
    B1 = new menu.MenuEntry(ResourceIds.p1);
    C1 = new menu.MenuEntry(ResourceIds.r1);
    D1 = new menu.MenuEntry(ResourceIds.w1);
    E1 = new menu.MenuEntry(ResourceIds.x1);
    F1 = new menu.MenuEntry(ResourceIds.y1);
    G1 = new menu.MenuEntry(ResourceIds.s1);
    H1 = new menu.MenuEntry(ResourceIds.t1);
    I1 = new menu.MenuEntry(ResourceIds.u1);
    J1 = new menu.MenuEntry(ResourceIds.v1);
    K1 = new menu.MenuEntry(ResourceIds.l1);
    L1 = new menu.MenuEntry(ResourceIds.G1);
    M1 = new menu.MenuEntry(ResourceIds.H1);
    N1 = new menu.MenuEntry(ResourceIds.K1);
    O1 = new menu.MenuEntry(ResourceIds.J1);
    P1 = new menu.MenuEntry(ResourceIds.I1);
    Q1 = new menu.MenuEntry(ResourceIds.R1);
    R1 = new menu.MenuEntry(ResourceIds.L1);
    S1 = new menu.MenuEntry(ResourceIds.M1);
    T1 = new menu.MenuEntry(ResourceIds.O1);
    U1 = new menu.MenuEntry(ResourceIds.N1);
    V1 = new menu.MenuEntry(ResourceIds.P1);
    W1 = new menu.MenuEntry(ResourceIds.Q1);
    X1 = new menu.MenuEntry(ResourceIds.F1);
    Y1 = new menu.MenuEntry(ResourceIds.S1);
    Z1 = new menu.MenuEntry(ResourceIds.T1);
    a2 = new menu.MenuEntry(ResourceIds.U1);
    b2 = new menu.MenuEntry(ResourceIds.A1);
    c2 = new menu.MenuEntry(ResourceIds.B1);
    d2 = new menu.MenuEntry(ResourceIds.C1);
    e2 = new menu.MenuEntry(ResourceIds.D1);
    f2 = new menu.MenuEntry(ResourceIds.E1);
    g2 = new menu.MenuEntry(ResourceIds.z1);
    h2 = new menu.MenuEntry(ResourceIds.d1);
    i2 = new menu.MenuEntry(ResourceIds.c1);
    j2 = new menu.MenuEntry(ResourceIds.I2);
    k2 = new menu.MenuEntry(ResourceIds.K2);
    l2 = new menu.MenuEntry(ResourceIds.L2);
    m2 = new menu.MenuEntry(ResourceIds.N2);
    n2 = new menu.MenuEntry(ResourceIds.H2);
    o2 = new menu.MenuEntry(ResourceIds.M2);
    p2 = new menu.MenuEntry(ResourceIds.J2);
    q2 = new menu.MenuEntry(ResourceIds.S2);
    r2 = new menu.MenuEntry(ResourceIds.R2);
    s2 = new menu.MenuEntry(ResourceIds.P2);
    t2 = new menu.MenuEntry(ResourceIds.Q2);
    u2 = new menu.MenuEntry(ResourceIds.T2);
    v2 = new menu.MenuEntry(ResourceIds.O2);
    w2 = new menu.MenuEntry(ResourceIds.G2);
    x2 = new menu.MenuEntry(ResourceIds.F2);
    y2 = new menu.MenuEntry(ResourceIds.b3);
    z2 = new menu.MenuEntry(ResourceIds.W2);
    A2 = new menu.MenuEntry(ResourceIds.Y2);
    B2 = new menu.MenuEntry(ResourceIds.c3);
    C2 = new menu.MenuEntry(ResourceIds.X2);
    D2 = new menu.MenuEntry(ResourceIds.a3);
    E2 = new menu.MenuEntry(ResourceIds.V2);
    F2 = new menu.MenuEntry(ResourceIds.U2);
    G2 = new menu.MenuEntry(ResourceIds.Z2);
    H2 = new menu.MenuEntry(ResourceIds.u0);
    I2 = new menu.MenuEntry(ResourceIds.t0);
    J2 = new menu.MenuEntry(ResourceIds.s0);
    K2 = new menu.MenuEntry(ResourceIds.r0);
    L2 = new menu.MenuEntry(ResourceIds.q0);
    M2 = new menu.MenuEntry(ResourceIds.w2);
    N2 = new menu.MenuEntry(ResourceIds.Z0);
    O2 = new menu.MenuEntry(ResourceIds.b1);
    P2 = new menu.MenuEntry(ResourceIds.a1);
    Q2 = new menu.MenuEntry(ResourceIds.j);
    R2 = new menu.MenuEntry(ResourceIds.k);
    S2 = new menu.MenuEntry(ResourceIds.i);
    T2 = new menu.MenuEntry(ResourceIds.t);
    U2 = new menu.MenuEntry(ResourceIds.u);
    V2 = new menu.MenuEntry(ResourceIds.v);
    W2 = new menu.MenuEntry(ResourceIds.w);
    X2 = new menu.MenuEntry(ResourceIds.x);
    Y2 = new menu.MenuEntry(ResourceIds.y);
    Z2 = new menu.MenuEntry(ResourceIds.z);
    a3 = new menu.MenuEntry(ResourceIds.A);
    b3 = new menu.MenuEntry(ResourceIds.s);
    c3 = new menu.MenuEntry(ResourceIds.q);
    d3 = new menu.MenuEntry(ResourceIds.r);
    e3 = new menu.MenuEntry(ResourceIds.B);
    f3 = new menu.MenuEntry(ResourceIds.Y);
    g3 = new menu.MenuEntry(ResourceIds.U);
    h3 = new menu.MenuEntry(ResourceIds.V);
    i3 = new menu.MenuEntry(ResourceIds.X);
    j3 = new menu.MenuEntry(ResourceIds.W);
    k3 = new menu.MenuEntry(ResourceIds.T);
    l3 = new menu.MenuEntry(ResourceIds.J);
    m3 = new menu.MenuEntry(ResourceIds.M);
    n3 = new menu.MenuEntry(ResourceIds.K);
    o3 = new menu.MenuEntry(ResourceIds.N);
    p3 = new menu.MenuEntry(ResourceIds.L);
    q3 = new menu.MenuEntry(ResourceIds.F);
    r3 = new menu.MenuEntry(ResourceIds.I);
    s3 = new menu.MenuEntry(ResourceIds.Q);
    t3 = new menu.MenuEntry(ResourceIds.R);
    u3 = new menu.MenuEntry(ResourceIds.P);
    v3 = new menu.MenuEntry(ResourceIds.O);
    w3 = new menu.MenuEntry(ResourceIds.S);
    x3 = new menu.MenuEntry(ResourceIds.B2);
    y3 = new menu.MenuEntry(ResourceIds.C2);
    z3 = new menu.MenuEntry(ResourceIds.D2);
    A3 = new menu.MenuEntry(ResourceIds.E2);
    B3 = new menu.MenuEntry(ResourceIds.Z);
    C3 = new menu.MenuEntry(ResourceIds.a0);
    // This is the last assignment. After the static block ends, every field declared above is
    // non-null for as long as each constructor call returns normally.
    D3 = new menu.MenuEntry(ResourceIds.v0);
  }
  /**
   * Getters return a stored field and never create an entry. A() returns t3, which was built from
   * ResourceIds.R, so the getter name, field name and id name all differ.
   */
  public final menu.MenuEntry A() {
    return t3;
  }
  /**
   * A0() returns w1, built from ResourceIds.k1. The getter suffix digit does not match the id's
   * digit.
   */
  public final menu.MenuEntry A0() {
    return w1;
  }
  /**
   * A1() returns Q0, built from ResourceIds.v2.
   */
  public final menu.MenuEntry A1() {
    return Q0;
  }
  /**
   * B() returns w3, built from ResourceIds.S.
   */
  public final menu.MenuEntry B() {
    return w3;
  }
  public final menu.MenuEntry B0() {
    return x1;
  }
  public final menu.MenuEntry B1() {
    return M0;
  }
  public final menu.MenuEntry C() {
    return h3;
  }
  public final menu.MenuEntry C0() {
    return y1;
  }
  public final menu.MenuEntry C1() {
    return T0;
  }
  public final menu.MenuEntry D() {
    return j3;
  }
  public final menu.MenuEntry D0() {
    return A1;
  }
  public final menu.MenuEntry D1() {
    return x3;
  }
  public final menu.MenuEntry E() {
    return i3;
  }
  public final menu.MenuEntry E0() {
    return B1;
  }
  public final menu.MenuEntry E1() {
    return y3;
  }
  public final menu.MenuEntry F() {
    return B3;
  }
  public final menu.MenuEntry F0() {
    return z1;
  }
  public final menu.MenuEntry F1() {
    return z3;
  }
  public final menu.MenuEntry G() {
    return C3;
  }
  public final menu.MenuEntry G0() {
    return C1;
  }
  public final menu.MenuEntry G1() {
    return A3;
  }
  /**
   * H() returns m0, built from ResourceIds.f0. A getter named after a single letter can still
   * return a digit-suffixed field.
   */
  public final menu.MenuEntry H() {
    return m0;
  }
  public final menu.MenuEntry H0() {
    return G1;
  }
  public final menu.MenuEntry H1() {
    return x2;
  }
  public final menu.MenuEntry I() {
    return k0;
  }
  public final menu.MenuEntry I0() {
    return H1;
  }
  public final menu.MenuEntry I1() {
    return w2;
  }
  public final menu.MenuEntry J() {
    return r0;
  }
  public final menu.MenuEntry J0() {
    return I1;
  }
  public final menu.MenuEntry J1() {
    return p2;
  }
  public final menu.MenuEntry K() {
    return s0;
  }
  public final menu.MenuEntry K0() {
    return J1;
  }
  public final menu.MenuEntry K1() {
    return o2;
  }
  /**
   * L() returns n0, built from ResourceIds.j0.
   */
  public final menu.MenuEntry L() {
    return n0;
  }
  public final menu.MenuEntry L0() {
    return D1;
  }
  public final menu.MenuEntry L1() {
    return v2;
  }
  public final menu.MenuEntry M() {
    return i0;
  }
  public final menu.MenuEntry M0() {
    return E1;
  }
  public final menu.MenuEntry M1() {
    return s2;
  }
  public final menu.MenuEntry N() {
    return j0;
  }
  public final menu.MenuEntry N0() {
    return F1;
  }
  public final menu.MenuEntry N1() {
    return q2;
  }
  public final menu.MenuEntry O() {
    return l0;
  }
  public final menu.MenuEntry O0() {
    return g2;
  }
  public final menu.MenuEntry O1() {
    return u2;
  }
  public final menu.MenuEntry P() {
    return q0;
  }
  public final menu.MenuEntry P0() {
    return b2;
  }
  public final menu.MenuEntry P1() {
    return F2;
  }
  public final menu.MenuEntry Q() {
    return o0;
  }
  public final menu.MenuEntry Q0() {
    return c2;
  }
  public final menu.MenuEntry Q1() {
    return G2;
  }
  public final menu.MenuEntry R() {
    return p0;
  }
  public final menu.MenuEntry R0() {
    return f2;
  }
  public final menu.MenuEntry R1() {
    return D2;
  }
  /**
   * S() returns L2, built from ResourceIds.q0.
   */
  public final menu.MenuEntry S() {
    return L2;
  }
  public final menu.MenuEntry S0() {
    return X1;
  }
  public final menu.MenuEntry S1() {
    return B2;
  }
  public final menu.MenuEntry T() {
    return I2;
  }
  public final menu.MenuEntry T0() {
    return L1;
  }
  public final menu.MenuEntry T1() {
    return Y0;
  }
  /**
   * U() returns D3, the last field assigned in the static block, which was built from
   * ResourceIds.v0.
   */
  public final menu.MenuEntry U() {
    return D3;
  }
  public final menu.MenuEntry U0() {
    return M1;
  }
  public final menu.MenuEntry U1() {
    return W0;
  }
  /**
   * V() returns M, built from ResourceIds.w0. V through d0() return the fields M through U in
   * order, which were built from w0 through E0.
   */
  public final menu.MenuEntry V() {
    return M;
  }
  public final menu.MenuEntry V0() {
    return P1;
  }
  public final menu.MenuEntry V1() {
    return i1;
  }
  public final menu.MenuEntry W() {
    return N;
  }
  public final menu.MenuEntry W0() {
    return O1;
  }
  public final menu.MenuEntry W1() {
    return e1;
  }
  public final menu.MenuEntry X() {
    return O;
  }
  public final menu.MenuEntry X0() {
    return N1;
  }
  public final menu.MenuEntry X1() {
    return g1;
  }
  public final menu.MenuEntry Y() {
    return P;
  }
  public final menu.MenuEntry Y0() {
    return R1;
  }
  public final menu.MenuEntry Y1() {
    return a1;
  }
  public final menu.MenuEntry Z() {
    return Q;
  }
  public final menu.MenuEntry Z0() {
    return V1;
  }
  public final menu.MenuEntry Z1() {
    return c1;
  }
  /**
   * a() returns t0, built from ResourceIds.a. This is one of the few places where the getter name
   * and the id name coincide.
   */
  public final menu.MenuEntry a() {
    return t0;
  }
  public final menu.MenuEntry a0() {
    return R;
  }
  public final menu.MenuEntry a1() {
    return W1;
  }
  /**
   * a2() returns A, built from ResourceIds.s3.
   */
  public final menu.MenuEntry a2() {
    return A;
  }
  public final menu.MenuEntry b() {
    return u0;
  }
  public final menu.MenuEntry b0() {
    return S;
  }
  public final menu.MenuEntry b1() {
    return Q1;
  }
  public final menu.MenuEntry b2() {
    return B;
  }
  /**
   * c() returns k1, built from ResourceIds.c. Compare this with C(), which returns h3, built from
   * ResourceIds.V.
   */
  public final menu.MenuEntry c() {
    return k1;
  }
  public final menu.MenuEntry c0() {
    return T;
  }
  public final menu.MenuEntry c1() {
    return Y1;
  }
  public final menu.MenuEntry c2() {
    return z;
  }
  public final menu.MenuEntry d() {
    return l1;
  }
  public final menu.MenuEntry d0() {
    return U;
  }
  public final menu.MenuEntry d1() {
    return Z1;
  }
  public final menu.MenuEntry d2() {
    return J;
  }
  public final menu.MenuEntry e() {
    return m1;
  }
  public final menu.MenuEntry e0() {
    return c0;
  }
  public final menu.MenuEntry e1() {
    return a2;
  }
  public final menu.MenuEntry e2() {
    return F;
  }
  public final menu.MenuEntry f() {
    return f0;
  }
  /**
   * f0() returns y, built from ResourceIds.N0.
   */
  public final menu.MenuEntry f0() {
    return y;
  }
  public final menu.MenuEntry f1() {
    // f1() returns s, built from ResourceIds.V1.
    return s;
  }
  public final menu.MenuEntry f2() {
    return K;
  }
  public final menu.MenuEntry g() {
    return e0;
  }
  public final menu.MenuEntry g0() {
    return K0;
  }
  public final menu.MenuEntry g1() {
    return w;
  }
  public final menu.MenuEntry g2() {
    return L;
  }
  public final menu.MenuEntry h() {
    return h0;
  }
  public final menu.MenuEntry h0() {
    return L0;
  }
  public final menu.MenuEntry h1() {
    return f;
  }
  public final menu.MenuEntry h2() {
    return I;
  }
  public final menu.MenuEntry i() {
    return d0;
  }
  public final menu.MenuEntry i0() {
    return H0;
  }
  public final menu.MenuEntry i1() {
    return m;
  }
  public final menu.MenuEntry i2() {
    return G;
  }
  /**
   * j() returns d3, built from ResourceIds.r.
   */
  public final menu.MenuEntry j() {
    return d3;
  }
  public final menu.MenuEntry j0() {
    return G0;
  }
  public final menu.MenuEntry j1() {
    return o;
  }
  public final menu.MenuEntry j2() {
    return H;
  }
  public final menu.MenuEntry k() {
    return b3;
  }
  public final menu.MenuEntry k0() {
    return I0;
  }
  public final menu.MenuEntry k1() {
    return p;
  }
  /**
   * l() through s() return T2 through a3 in field order, built from ResourceIds.t through
   * ResourceIds.A.
   */
  public final menu.MenuEntry l() {
    return T2;
  }
  public final menu.MenuEntry l0() {
    return J0;
  }
  public final menu.MenuEntry l1() {
    return e;
  }
  public final menu.MenuEntry m() {
    return U2;
  }
  public final menu.MenuEntry m0() {
    return D0;
  }
  public final menu.MenuEntry m1() {
    return h;
  }
  public final menu.MenuEntry n() {
    return V2;
  }
  public final menu.MenuEntry n0() {
    return C0;
  }
  public final menu.MenuEntry n1() {
    return d;
  }
  public final menu.MenuEntry o() {
    return W2;
  }
  public final menu.MenuEntry o0() {
    return B0;
  }
  public final menu.MenuEntry o1() {
    return t;
  }
  public final menu.MenuEntry p() {
    return X2;
  }
  public final menu.MenuEntry p0() {
    return E0;
  }
  public final menu.MenuEntry p1() {
    return r;
  }
  public final menu.MenuEntry q() {
    return Y2;
  }
  public final menu.MenuEntry q0() {
    return F0;
  }
  public final menu.MenuEntry q1() {
    return l;
  }
  public final menu.MenuEntry r() {
    return Z2;
  }
  public final menu.MenuEntry r0() {
    return N2;
  }
  public final menu.MenuEntry r1() {
    return n;
  }
  public final menu.MenuEntry s() {
    return a3;
  }
  public final menu.MenuEntry s0() {
    return i2;
  }
  public final menu.MenuEntry s1() {
    return u;
  }
  public final menu.MenuEntry t() {
    return e3;
  }
  public final menu.MenuEntry t0() {
    return h2;
  }
  public final menu.MenuEntry t1() {
    return x;
  }
  public final menu.MenuEntry u() {
    return D;
  }
  public final menu.MenuEntry u0() {
    return q1;
  }
  public final menu.MenuEntry u1() {
    return q;
  }
  public final menu.MenuEntry v() {
    return z0;
  }
  public final menu.MenuEntry v0() {
    return r1;
  }
  /**
   * v1() returns c, the first entry field assigned, which was built from ResourceIds.q2.
   */
  public final menu.MenuEntry v1() {
    return c;
  }
  public final menu.MenuEntry w() {
    return A0;
  }
  public final menu.MenuEntry w0() {
    return s1;
  }
  /**
   * w1() returns S0, built from ResourceIds.r2.
   */
  public final menu.MenuEntry w1() {
    return S0;
  }
  public final menu.MenuEntry x() {
    return v3;
  }
  public final menu.MenuEntry x0() {
    return t1;
  }
  public final menu.MenuEntry x1() {
    return O0;
  }
  public final menu.MenuEntry y() {
    return u3;
  }
  public final menu.MenuEntry y0() {
    return u1;
  }
  public final menu.MenuEntry y1() {
    return P0;
  }
  public final menu.MenuEntry z() {
    return s3;
  }
  public final menu.MenuEntry z0() {
    return v1;
  }
  /**
   * z1() returns R0, built from ResourceIds.u2. Every getter is final and has no parameters, so
   * each call returns the same shared instance.
   */
  public final menu.MenuEntry z1() {
    return R0;
  }
}
