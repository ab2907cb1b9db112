/*
 * Holds localized string entries as moko-resources StringResource objects, each built from one
 * resource id, and hands them out through getters so callers share one object per entry. There are
 * two stores. Private static fields are filled in a static block from ResourceIds and read through
 * no-argument instance getters on INSTANCE. Public static fields are built from the Android
 * R.string table and read directly or through static getters. Java runs static initializers in
 * text order: INSTANCE is created before the static block, and the public fields are built after
 * it. Companion alone constructs a new StringResource on every call.
 */
package app.registry;

import dev.icerock.moko.resources.ResourcePlatformDetails;
import dev.icerock.moko.resources.StringResource;

// Singleton that holds one fixed entry for each of the ids in ResourceIds.
public final class FieldRegistry {
  /**
   * The only instance, since the constructor is private. It is built during class initialization
   * before the static block assigns c through D3. That is harmless only because the constructor
   * reads none of those fields; a constructor that did would see null for every one of them.
   */
  public static final FieldRegistry INSTANCE = new FieldRegistry();
  private static final ResourcePlatformDetails refFactory = new ResourcePlatformDetails();
  /**
   * c through D3 are the private entries, and each is a blank static final assigned once in the
   * static block. Their names tell nothing about content. For example, field h is built from
   * ResourceIds.titleStops and is read through m1(). To learn what a field holds, find its
   * assignment; to learn who reads it, search the getters for the field name.
   */
  private static final StringResource c;
  private static final StringResource d;
  private static final StringResource e;
  private static final StringResource f;
  private static final StringResource g;
  private static final StringResource h;
  private static final StringResource i;
  private static final StringResource j;
  private static final StringResource k;
  private static final StringResource l;
  private static final StringResource m;
  private static final StringResource n;
  private static final StringResource o;
  private static final StringResource p;
  private static final StringResource q;
  private static final StringResource r;
  private static final StringResource s;
  private static final StringResource t;
  private static final StringResource u;
  private static final StringResource v;
  private static final StringResource w;
  private static final StringResource x;
  private static final StringResource y;
  private static final StringResource z;
  /**
   * Field A and getter A() are unrelated: A() returns t3, while this field is what a2() returns.
   * Java keeps field names and method names in separate namespaces, so the same one- or
   * two-character name can serve both without a clash.
   */
  private static final StringResource A;
  private static final StringResource B;
  private static final StringResource C;
  private static final StringResource D;
  private static final StringResource E;
  private static final StringResource F;
  private static final StringResource G;
  private static final StringResource H;
  private static final StringResource I;
  private static final StringResource J;
  private static final StringResource K;
  private static final StringResource L;
  /**
   * M, N, O and P are built from the four time ids timeSunrise, timeNoon, timeSunset and
   * timeMidnight. They are read through V(), W(), X() and Y() in that same order.
   */
  private static final StringResource M;
  private static final StringResource N;
  private static final StringResource O;
  private static final StringResource P;
  private static final StringResource Q;
  private static final StringResource R;
  private static final StringResource S;
  private static final StringResource T;
  private static final StringResource U;
  private static final StringResource V;
  private static final StringResource W;
  private static final StringResource X;
  private static final StringResource Y;
  private static final StringResource Z;
  /**
   * Field a0 is not what getter a0() returns: a0() returns R, and field a0 is built from
   * ResourceIds.res7f1301a5.
   */
  private static final StringResource a0;
  private static final StringResource b0;
  private static final StringResource c0;
  private static final StringResource d0;
  private static final StringResource e0;
  private static final StringResource f0;
  private static final StringResource g0;
  private static final StringResource h0;
  private static final StringResource i0;
  private static final StringResource j0;
  private static final StringResource k0;
  private static final StringResource l0;
  private static final StringResource m0;
  private static final StringResource n0;
  private static final StringResource o0;
  private static final StringResource p0;
  private static final StringResource q0;
  private static final StringResource r0;
  private static final StringResource s0;
  private static final StringResource t0;
  private static final StringResource u0;
  private static final StringResource v0;
  private static final StringResource w0;
  private static final StringResource x0;
  private static final StringResource y0;
  private static final StringResource z0;
  private static final StringResource A0;
  private static final StringResource B0;
  private static final StringResource C0;
  private static final StringResource D0;
  private static final StringResource E0;
  private static final StringResource F0;
  private static final StringResource G0;
  private static final StringResource H0;
  private static final StringResource I0;
  private static final StringResource J0;
  private static final StringResource K0;
  private static final StringResource L0;
  private static final StringResource M0;
  private static final StringResource N0;
  private static final StringResource O0;
  private static final StringResource P0;
  private static final StringResource Q0;
  private static final StringResource R0;
  private static final StringResource S0;
  private static final StringResource T0;
  private static final StringResource U0;
  private static final StringResource V0;
  private static final StringResource W0;
  private static final StringResource X0;
  private static final StringResource Y0;
  private static final StringResource Z0;
  private static final StringResource a1;
  private static final StringResource b1;
  private static final StringResource c1;
  private static final StringResource d1;
  private static final StringResource e1;
  private static final StringResource f1;
  private static final StringResource g1;
  private static final StringResource h1;
  private static final StringResource i1;
  private static final StringResource j1;
  private static final StringResource k1;
  private static final StringResource l1;
  private static final StringResource m1;
  private static final StringResource n1;
  private static final StringResource o1;
  private static final StringResource p1;
  private static final StringResource q1;
  private static final StringResource r1;
  private static final StringResource s1;
  private static final StringResource t1;
  private static final StringResource u1;
  private static final StringResource v1;
  private static final StringResource w1;
  private static final StringResource x1;
  private static final StringResource y1;
  private static final StringResource z1;
  private static final StringResource A1;
  private static final StringResource B1;
  private static final StringResource C1;
  private static final StringResource D1;
  private static final StringResource E1;
  private static final StringResource F1;
  private static final StringResource G1;
  private static final StringResource H1;
  private static final StringResource I1;
  private static final StringResource J1;
  private static final StringResource K1;
  private static final StringResource L1;
  private static final StringResource M1;
  private static final StringResource N1;
  private static final StringResource O1;
  private static final StringResource P1;
  private static final StringResource Q1;
  private static final StringResource R1;
  private static final StringResource S1;
  private static final StringResource T1;
  private static final StringResource U1;
  private static final StringResource V1;
  private static final StringResource W1;
  private static final StringResource X1;
  private static final StringResource Y1;
  private static final StringResource Z1;
  /**
   * Field a2 is built from ResourceIds.titleUpdateSettings and is returned by e1(). Getter a2()
   * returns field A instead.
   */
  private static final StringResource a2;
  private static final StringResource b2;
  private static final StringResource c2;
  private static final StringResource d2;
  private static final StringResource e2;
  private static final StringResource f2;
  private static final StringResource g2;
  private static final StringResource h2;
  private static final StringResource i2;
  private static final StringResource j2;
  private static final StringResource k2;
  private static final StringResource l2;
  private static final StringResource m2;
  private static final StringResource n2;
  private static final StringResource o2;
  private static final StringResource p2;
  private static final StringResource q2;
  private static final StringResource r2;
  private static final StringResource s2;
  private static final StringResource t2;
  private static final StringResource u2;
  private static final StringResource v2;
  private static final StringResource w2;
  private static final StringResource x2;
  private static final StringResource y2;
  private static final StringResource z2;
  private static final StringResource A2;
  private static final StringResource B2;
  private static final StringResource C2;
  private static final StringResource D2;
  private static final StringResource E2;
  private static final StringResource F2;
  private static final StringResource G2;
  private static final StringResource H2;
  private static final StringResource I2;
  private static final StringResource J2;
  private static final StringResource K2;
  private static final StringResource L2;
  private static final StringResource M2;
  private static final StringResource N2;
  private static final StringResource O2;
  private static final StringResource P2;
  private static final StringResource Q2;
  private static final StringResource R2;
  private static final StringResource S2;
  private static final StringResource T2;
  private static final StringResource U2;
  private static final StringResource V2;
  private static final StringResource W2;
  private static final StringResource X2;
  private static final StringResource Y2;
  private static final StringResource Z2;
  /**
   * Field a3 is built from ResourceIds.stringStops and is returned by s(), the last getter in the
   * l() to s() run.
   */
  private static final StringResource a3;
  private static final StringResource b3;
  private static final StringResource c3;
  private static final StringResource d3;
  private static final StringResource e3;
  private static final StringResource f3;
  private static final StringResource g3;
  private static final StringResource h3;
  private static final StringResource i3;
  private static final StringResource j3;
  private static final StringResource k3;
  private static final StringResource l3;
  private static final StringResource m3;
  private static final StringResource n3;
  private static final StringResource o3;
  private static final StringResource p3;
  private static final StringResource q3;
  private static final StringResource r3;
  private static final StringResource s3;
  private static final StringResource t3;
  private static final StringResource u3;
  private static final StringResource v3;
  private static final StringResource w3;
  private static final StringResource x3;
  private static final StringResource y3;
  private static final StringResource z3;
  private static final StringResource A3;
  private static final StringResource B3;
  private static final StringResource C3;
  private static final StringResource D3;
  /**
   * The constructor has an empty body, so creating INSTANCE has no side effect. The entries live
   * in static fields rather than in the instance, so they exist once the class is initialized,
   * whether or not INSTANCE is ever touched.
   */
  private FieldRegistry() {
  }
  static {
    // Each field is built from one ResourceIds constant. Field names, getter names and ResourceIds
    // names do not line up; for example, field c takes ResourceIds.titleSwitchToUpdateSettings and is returned by v1().
    // Trace an id through this block and the getters rather than matching names.
    c = new StringResource(ResourceIds.titleSwitchToUpdateSettings);
    // Every line in this block follows the same pattern. Adding an entry takes one declaration
    // above, one assignment here and, if callers need it, one getter. A blank static final left
    // unassigned here, or assigned twice, fails to compile.
    d = new StringResource(ResourceIds.titleVehicles);
    e = new StringResource(ResourceIds.titlePlacesLocation);
    f = new StringResource(ResourceIds.titleSearchSoon);
    g = new StringResource(ResourceIds.titleSwitchToStops);
    h = new StringResource(ResourceIds.titleStops);
    i = new StringResource(ResourceIds.titleSwitchToPlacesRoutes);
    j = new StringResource(ResourceIds.titleSwitchToRoutes);
    k = new StringResource(ResourceIds.titleSwitchToIntro);
    l = new StringResource(ResourceIds.titleStop);
    m = new StringResource(ResourceIds.titleFavoriteRoutes);
    n = new StringResource(ResourceIds.titleSwitchToDebug);
    o = new StringResource(ResourceIds.titlePlaces);
    p = new StringResource(ResourceIds.titlePlacesRoutes);
    q = new StringResource(ResourceIds.titleSwitchToOnboarding);
    r = new StringResource(ResourceIds.titleVehicle);
    s = new StringResource(ResourceIds.titleEdit);
    t = new StringResource(ResourceIds.titleRoute);
    u = new StringResource(ResourceIds.titleSwitchToDeveloper);
    v = new StringResource(ResourceIds.titleJson);
    w = new StringResource(ResourceIds.titleRequest);
    x = new StringResource(ResourceIds.titleSwitchToPlaces);
    // y, z, A and B take res-named ids. They are read through f0(), c2(), a2() and b2(), so z and
    // A, though declared next to each other, are reached through unrelated getter names.
    y = new StringResource(ResourceIds.res7f1301b4);
    z = new StringResource(ResourceIds.res7f130255);
    A = new StringResource(ResourceIds.res7f130253);
    B = new StringResource(ResourceIds.res7f130254);
    // Upper-case ResourceIds constants such as D, E and C are separate ids from the lower-case
    // ones and from the digit-suffixed ones. ResourceIds.stringUnsupported and ResourceIds.menuArrivalAlert feed different fields
    // (E and k1).
    C = new StringResource(ResourceIds.stringPriority);
    // D, built from ResourceIds.stringTheme, is read through u(). Upper- and lower-case single
    // letters name different fields, so D and d (titleVehicles, read through n1()) must not be
    // confused when editing.
    D = new StringResource(ResourceIds.stringTheme);
    E = new StringResource(ResourceIds.stringUnsupported);
    F = new StringResource(ResourceIds.res7f130264);
    G = new StringResource(ResourceIds.res7f130268);
    H = new StringResource(ResourceIds.res7f130269);
    I = new StringResource(ResourceIds.res7f130267);
    J = new StringResource(ResourceIds.res7f130263);
    K = new StringResource(ResourceIds.res7f130265);
    L = new StringResource(ResourceIds.res7f130266);
    // Z(), a0(), b0(), c0() and d0() return Q, R, S, T and U. Those are the five fields built from
    // res7f130181 through res7f130185, assigned right after these time ids.
    M = new StringResource(ResourceIds.timeSunrise);
    N = new StringResource(ResourceIds.timeNoon);
    O = new StringResource(ResourceIds.timeSunset);
    P = new StringResource(ResourceIds.timeMidnight);
    Q = new StringResource(ResourceIds.res7f130181);
    R = new StringResource(ResourceIds.res7f130182);
    S = new StringResource(ResourceIds.res7f130183);
    T = new StringResource(ResourceIds.res7f130184);
    U = new StringResource(ResourceIds.res7f130185);
    V = new StringResource(ResourceIds.res7f1301a2);
    W = new StringResource(ResourceIds.res7f1301a3);
    X = new StringResource(ResourceIds.res7f1301a8);
    Y = new StringResource(ResourceIds.res7f1301a9);
    Z = new StringResource(ResourceIds.res7f1301a4);
    a0 = new StringResource(ResourceIds.res7f1301a5);
    b0 = new StringResource(ResourceIds.res7f1301a6);
    c0 = new StringResource(ResourceIds.res7f1301a7);
    // i() reads d0 (rail), g() reads e0 (boat), f() reads f0 (tram) and h() reads h0 (marshrutka).
    // The getter letters run in neither field order nor id order.
    d0 = new StringResource(ResourceIds.menuRouteToggleRail);
    e0 = new StringResource(ResourceIds.menuRouteToggleBoat);
    f0 = new StringResource(ResourceIds.menuRouteToggleTram);
    g0 = new StringResource(ResourceIds.menuRouteToggleTrol);
    h0 = new StringResource(ResourceIds.menuRouteToggleMarshrutka);
    // M(), N() and O() return i0, j0 and l0: optimal, fastest and cheapest. k0, assigned between
    // j0 and l0, belongs to I() instead, so field order cannot be used to guess the getter.
    i0 = new StringResource(ResourceIds.stringPriority_optimal);
    j0 = new StringResource(ResourceIds.stringPriority_fastest);
    k0 = new StringResource(ResourceIds.stringCallUnavailable);
    l0 = new StringResource(ResourceIds.stringPriority_cheapest);
    m0 = new StringResource(ResourceIds.stringCallTaxi);
    n0 = new StringResource(ResourceIds.stringAlightReact);
    // The weekday getters are P() for q0 (Monday), Q() for o0 (Tuesday), R() for p0 (Wednesday),
    // S() for L2 (Thursday) and T() for I2 (Sunday). The three assigned here appear Tuesday,
    // Wednesday, Monday, so their field order differs from the day order the getters follow.
    o0 = new StringResource(ResourceIds.stringTuesday);
    p0 = new StringResource(ResourceIds.stringWednesday);
    q0 = new StringResource(ResourceIds.stringMonday);
    r0 = new StringResource(ResourceIds.stringAlightClosed);
    s0 = new StringResource(ResourceIds.stringAlightLeft);
    t0 = new StringResource(ResourceIds.methodAction);
    u0 = new StringResource(ResourceIds.methodBatteryOptimizations);
    v0 = new StringResource(ResourceIds.stringAudioPermission_body);
    w0 = new StringResource(ResourceIds.stringLocationPermission_head);
    x0 = new StringResource(ResourceIds.stringVehicle);
    y0 = new StringResource(ResourceIds.stringLocationPermission_body);
    z0 = new StringResource(ResourceIds.stringNoAccess);
    A0 = new StringResource(ResourceIds.stringKeyboardDisabled);
    // In getter order, g0() through q0() return K0, L0, H0, G0, I0, J0, D0, C0, B0, E0 and F0.
    // Those are built from res7f1301b5 through res7f1301bf, one getter per id, in the order the id
    // names sort.
    B0 = new StringResource(ResourceIds.res7f1301bd);
    C0 = new StringResource(ResourceIds.res7f1301bc);
    D0 = new StringResource(ResourceIds.res7f1301bb);
    E0 = new StringResource(ResourceIds.res7f1301be);
    F0 = new StringResource(ResourceIds.res7f1301bf);
    G0 = new StringResource(ResourceIds.res7f1301b8);
    H0 = new StringResource(ResourceIds.res7f1301b7);
    I0 = new StringResource(ResourceIds.res7f1301b9);
    J0 = new StringResource(ResourceIds.res7f1301ba);
    K0 = new StringResource(ResourceIds.res7f1301b5);
    L0 = new StringResource(ResourceIds.res7f1301b6);
    // Of these title fields, M0 and T0 are read through B1() and C1(), O0 through x1(), P0 through
    // y1(), Q0 through A1(), R0 through z1() and S0 through w1().
    M0 = new StringResource(ResourceIds.titleShowFavoriteRoutes);
    N0 = new StringResource(ResourceIds.titleShowFavoriteSchedules);
    O0 = new StringResource(ResourceIds.titleSwitchToPrivacy);
    P0 = new StringResource(ResourceIds.titleSwitchToAudioPermission);
    Q0 = new StringResource(ResourceIds.titleSwitchToAboutSettings);
    R0 = new StringResource(ResourceIds.titleSwitchToAbout);
    S0 = new StringResource(ResourceIds.titleSwitchToThemeSettings);
    T0 = new StringResource(ResourceIds.titleShowFavoriteWays);
    U0 = new StringResource(ResourceIds.titleShowFavoriteStops);
    V0 = new StringResource(ResourceIds.res7f130246);
    W0 = new StringResource(ResourceIds.res7f130247);
    X0 = new StringResource(ResourceIds.platformCharging);
    Y0 = new StringResource(ResourceIds.platformNavigation);
    // In this run, a1, c1, e1, g1 and i1 are returned by Y1(), Z1(), W1(), X1() and V1()
    // respectively. W0, assigned just above, is returned by U1().
    Z0 = new StringResource(ResourceIds.res7f13024f);
    a1 = new StringResource(ResourceIds.res7f130250);
    b1 = new StringResource(ResourceIds.res7f130251);
    c1 = new StringResource(ResourceIds.res7f130252);
    d1 = new StringResource(ResourceIds.res7f13024a);
    e1 = new StringResource(ResourceIds.res7f13024b);
    f1 = new StringResource(ResourceIds.res7f13024c);
    g1 = new StringResource(ResourceIds.res7f13024d);
    h1 = new StringResource(ResourceIds.res7f130248);
    i1 = new StringResource(ResourceIds.res7f130249);
    j1 = new StringResource(ResourceIds.res7f13024e);
    // c(), d() and e() return k1, l1 and m1, built from menuArrivalAlert, menuThisToFav and
    // menuStopToFav.
    k1 = new StringResource(ResourceIds.menuArrivalAlert);
    l1 = new StringResource(ResourceIds.menuThisToFav);
    m1 = new StringResource(ResourceIds.menuStopToFav);
    n1 = new StringResource(ResourceIds.menuArrivalLeft);
    o1 = new StringResource(ResourceIds.menuRouteDetails);
    p1 = new StringResource(ResourceIds.menuArrivalRegular);
    // u0() through A0() return q1 through w1, which are built from res7f1301d2 through res7f1301d8
    // in order. The next getters continue through the ids ending da to e6, and K1, built from
    // res7f1301d9, sits between them in id order.
    q1 = new StringResource(ResourceIds.res7f1301d2);
    r1 = new StringResource(ResourceIds.res7f1301d3);
    s1 = new StringResource(ResourceIds.res7f1301d4);
    t1 = new StringResource(ResourceIds.res7f1301d5);
    u1 = new StringResource(ResourceIds.res7f1301d6);
    v1 = new StringResource(ResourceIds.res7f1301d7);
    w1 = new StringResource(ResourceIds.res7f1301d8);
    x1 = new StringResource(ResourceIds.res7f1301da);
    y1 = new StringResource(ResourceIds.res7f1301db);
    z1 = new StringResource(ResourceIds.res7f1301de);
    A1 = new StringResource(ResourceIds.res7f1301dc);
    B1 = new StringResource(ResourceIds.res7f1301dd);
    C1 = new StringResource(ResourceIds.res7f1301df);
    D1 = new StringResource(ResourceIds.res7f1301e4);
    E1 = new StringResource(ResourceIds.res7f1301e5);
    F1 = new StringResource(ResourceIds.res7f1301e6);
    G1 = new StringResource(ResourceIds.res7f1301e0);
    H1 = new StringResource(ResourceIds.res7f1301e1);
    I1 = new StringResource(ResourceIds.res7f1301e2);
    J1 = new StringResource(ResourceIds.res7f1301e3);
    K1 = new StringResource(ResourceIds.res7f1301d9);
    // Transport entries are read as T0() for L1 (marshrutka), U0() for M1 (rail), V0() for P1
    // (metro), S0() for X1 (boat) and R0() for f2 (tram). P0() and Q0() return the trip-mode
    // fields b2 (bike) and c2 (car).
    L1 = new StringResource(ResourceIds.transportMarshrutka);
    M1 = new StringResource(ResourceIds.transportRail);
    N1 = new StringResource(ResourceIds.titleSchedule);
    O1 = new StringResource(ResourceIds.titleRoutes);
    P1 = new StringResource(ResourceIds.transportMetro);
    Q1 = new StringResource(ResourceIds.titleAboutSettings);
    R1 = new StringResource(ResourceIds.titleSettings);
    S1 = new StringResource(ResourceIds.titleMap);
    T1 = new StringResource(ResourceIds.titleOnboarding);
    U1 = new StringResource(ResourceIds.titleAbout);
    V1 = new StringResource(ResourceIds.titleOnboarding1);
    W1 = new StringResource(ResourceIds.titleSearch);
    X1 = new StringResource(ResourceIds.transportBoat);
    Y1 = new StringResource(ResourceIds.titleAdd);
    Z1 = new StringResource(ResourceIds.titleThemeSettings);
    a2 = new StringResource(ResourceIds.titleUpdateSettings);
    b2 = new StringResource(ResourceIds.tripModeBike);
    c2 = new StringResource(ResourceIds.tripModeCar);
    d2 = new StringResource(ResourceIds.transportBus);
    e2 = new StringResource(ResourceIds.transportTrol);
    f2 = new StringResource(ResourceIds.transportTram);
    g2 = new StringResource(ResourceIds.res7f1301e7);
    h2 = new StringResource(ResourceIds.res7f1301d1);
    i2 = new StringResource(ResourceIds.res7f1301d0);
    // The level fields read by getters are p2, w2 and x2, through J1(), I1() and H1(). The method
    // fields assigned here are read through K1() for o2, L1() for v2 and M1() for s2.
    j2 = new StringResource(ResourceIds.levelVehicles);
    k2 = new StringResource(ResourceIds.levelVehicle);
    l2 = new StringResource(ResourceIds.levelRoute);
    m2 = new StringResource(ResourceIds.methodBluetoothAction);
    n2 = new StringResource(ResourceIds.levelStops);
    o2 = new StringResource(ResourceIds.methodBatteryOptimizationAction);
    p2 = new StringResource(ResourceIds.levelStop);
    q2 = new StringResource(ResourceIds.versionUpdateToast);
    r2 = new StringResource(ResourceIds.methodNotificationsAction);
    s2 = new StringResource(ResourceIds.methodLocationSnooze);
    t2 = new StringResource(ResourceIds.methodNotifications);
    // u2 (versionNo_actual) is read by O1(), while F2 (titleVersionNo_actual) is read by P1(). The
    // value and its title are two separate entries with two separate getters.
    u2 = new StringResource(ResourceIds.versionNo_actual);
    v2 = new StringResource(ResourceIds.methodLocationAction);
    w2 = new StringResource(ResourceIds.levelPlaces);
    x2 = new StringResource(ResourceIds.levelRoutes);
    y2 = new StringResource(ResourceIds.versionNo_dataTrips);
    z2 = new StringResource(ResourceIds.versionNo_dataApp);
    A2 = new StringResource(ResourceIds.versionNo_dataStops);
    B2 = new StringResource(ResourceIds.versionNo_prefs);
    C2 = new StringResource(ResourceIds.versionNo_dataVehicles);
    D2 = new StringResource(ResourceIds.versionNo_dataStats);
    E2 = new StringResource(ResourceIds.versionNo_dataApi);
    F2 = new StringResource(ResourceIds.titleVersionNo_actual);
    G2 = new StringResource(ResourceIds.versionNo_dataRoutes);
    // Of these, I2 (Sunday) and L2 (Thursday) are read through T() and S().
    H2 = new StringResource(ResourceIds.stringActionEdit);
    I2 = new StringResource(ResourceIds.stringSunday);
    J2 = new StringResource(ResourceIds.stringSaturday);
    K2 = new StringResource(ResourceIds.stringFriday);
    L2 = new StringResource(ResourceIds.stringThursday);
    M2 = new StringResource(ResourceIds.titleShowFavoritePlaces);
    // N2 is returned by r0(). Because the field names N2, O2 and P2 were assigned from ids ending
    // c8, cb and c9, their name order does not follow the id order either.
    N2 = new StringResource(ResourceIds.res7f1301c8);
    O2 = new StringResource(ResourceIds.res7f1301cb);
    P2 = new StringResource(ResourceIds.res7f1301c9);
    Q2 = new StringResource(ResourceIds.menuRouteEditTransitType);
    R2 = new StringResource(ResourceIds.menuRouteToggleBus);
    S2 = new StringResource(ResourceIds.menuVehicleToFav);
    T2 = new StringResource(ResourceIds.menuPlaceToggleWork);
    U2 = new StringResource(ResourceIds.menuPlaceToggleDefault);
    V2 = new StringResource(ResourceIds.methodBluetooth);
    W2 = new StringResource(ResourceIds.menuSchedulesSortOrder);
    X2 = new StringResource(ResourceIds.menuSchedulesStopOrder);
    Y2 = new StringResource(ResourceIds.menuSchedulesRouteOrder);
    Z2 = new StringResource(ResourceIds.menuSchedulesPlaceOrder);
    // s() returns a3 and t() returns e3, the stops and places strings. k() returns b3
    // (menuPlaceToggleHome) and j() returns d3.
    a3 = new StringResource(ResourceIds.stringStops);
    b3 = new StringResource(ResourceIds.menuPlaceToggleHome);
    c3 = new StringResource(ResourceIds.menuPlaceEditType);
    d3 = new StringResource(ResourceIds.menuPlaceEditNameAndType);
    e3 = new StringResource(ResourceIds.stringPlaces);
    f3 = new StringResource(ResourceIds.stringCopy);
    // The relative-time entries are spread across single-letter getters. C() returns h3, D()
    // returns j3, E() returns i3, z() returns s3, A() returns t3, y() returns u3, x() returns v3
    // and B() returns w3.
    g3 = new StringResource(ResourceIds.stringMinutesPast);
    h3 = new StringResource(ResourceIds.stringMinutesUpcoming);
    i3 = new StringResource(ResourceIds.stringMinutesUpcomingX);
    j3 = new StringResource(ResourceIds.stringMinutesPastX);
    k3 = new StringResource(ResourceIds.stringHoursUpcomingX);
    l3 = new StringResource(ResourceIds.stringRoutingUnnecessaryError);
    m3 = new StringResource(ResourceIds.stringRoutingWalkError);
    n3 = new StringResource(ResourceIds.stringTaxiOnlyError);
    o3 = new StringResource(ResourceIds.stringRoutingProgress);
    p3 = new StringResource(ResourceIds.stringRailwaySuburbanOnlyError);
    q3 = new StringResource(ResourceIds.stringNoData);
    r3 = new StringResource(ResourceIds.stringRouteNotFoundError);
    s3 = new StringResource(ResourceIds.stringHoursPast);
    t3 = new StringResource(ResourceIds.stringHoursUpcoming);
    u3 = new StringResource(ResourceIds.stringSeconds);
    v3 = new StringResource(ResourceIds.stringMinutes);
    w3 = new StringResource(ResourceIds.stringHoursPastX);
    // D1(), E1(), F1() and G1() return x3, y3, z3 and A3, the four tab fields in the order they
    // are assigned here.
    x3 = new StringResource(ResourceIds.tabStops);
    y3 = new StringResource(ResourceIds.tabVehicles);
    z3 = new StringResource(ResourceIds.tabPlaces);
    A3 = new StringResource(ResourceIds.tabMap);
    // B3 and C3 are read through F() and G(); D3, assigned last, is read through U().
    B3 = new StringResource(ResourceIds.stringActivityParent);
    C3 = new StringResource(ResourceIds.stringAudioPermission_head);
    D3 = new StringResource(ResourceIds.stringActionDelete);
  }
  /**
   * Getters return a stored field and never create an entry. A() returns t3, which was built from
   * ResourceIds.stringHoursUpcoming, so the getter name, field name and id name all differ.
   */
  public final StringResource A() {
    return t3;
  }
  /**
   * A0() returns w1, built from ResourceIds.res7f1301d8. The getter suffix digit does not match the id's
   * digit.
   */
  public final StringResource A0() {
    return w1;
  }
  /**
   * A1() returns Q0, built from ResourceIds.titleSwitchToAboutSettings.
   */
  public final StringResource A1() {
    return Q0;
  }
  /**
   * B() returns w3, built from ResourceIds.stringHoursPastX.
   */
  public final StringResource B() {
    return w3;
  }
  /**
   * B0() returns x1, built from res7f1301da. The getters B0() through O0() return the res-named
   * fields built from the ids ending da through e7, one getter per id in ascending id-name order.
   * A change to any of those ids reaches callers through exactly one of these getters.
   */
  public final StringResource B0() {
    return x1;
  }
  /**
   * B1() returns M0, built from titleShowFavoriteRoutes. C1() returns T0, the matching ways title.
   */
  public final StringResource B1() {
    return M0;
  }
  /**
   * C() returns h3 (stringMinutesUpcoming). Its neighbours D() and E() return j3 and i3, which are
   * swapped relative to the order in which i3 and j3 are assigned.
   */
  public final StringResource C() {
    return h3;
  }
  /**
   * C0() returns y1, built from res7f1301db, the id after the one behind B0().
   */
  public final StringResource C0() {
    return y1;
  }
  public final StringResource C1() {
    return T0;
  }
  /**
   * D() returns j3, built from stringMinutesPastX; E() returns i3, built from
   * stringMinutesUpcomingX.
   */
  public final StringResource D() {
    return j3;
  }
  /**
   * D0() returns A1 (res7f1301dc), E0() returns B1 (dd) and F0() returns z1 (de). The getters
   * follow the id order, not the alphabetical order of the field names.
   */
  public final StringResource D0() {
    return A1;
  }
  /**
   * D1() returns x3, built from tabStops. It is the first of the four tab getters D1() to G1().
   */
  public final StringResource D1() {
    return x3;
  }
  public final StringResource E() {
    return i3;
  }
  public final StringResource E0() {
    return B1;
  }
  public final StringResource E1() {
    return y3;
  }
  /**
   * F() returns B3, built from stringActivityParent.
   */
  public final StringResource F() {
    return B3;
  }
  public final StringResource F0() {
    return z1;
  }
  public final StringResource F1() {
    return z3;
  }
  /**
   * G() returns C3, built from stringAudioPermission_head.
   */
  public final StringResource G() {
    return C3;
  }
  /**
   * G0() returns C1 (res7f1301df); H0() then continues with G1 (res7f1301e0).
   */
  public final StringResource G0() {
    return C1;
  }
  public final StringResource G1() {
    return A3;
  }
  /**
   * H() returns m0, built from ResourceIds.stringCallTaxi. A getter named after a single letter can still
   * return a digit-suffixed field.
   */
  public final StringResource H() {
    return m0;
  }
  public final StringResource H0() {
    return G1;
  }
  /**
   * H1() returns x2 (levelRoutes); I1() returns w2 (levelPlaces); J1() returns p2 (levelStop).
   */
  public final StringResource H1() {
    return x2;
  }
  /**
   * I() returns k0, built from stringCallUnavailable, next to H(), which returns the
   * stringCallTaxi entry.
   */
  public final StringResource I() {
    return k0;
  }
  public final StringResource I0() {
    return H1;
  }
  public final StringResource I1() {
    return w2;
  }
  /**
   * J() returns r0 (stringAlightClosed) and K() returns s0 (stringAlightLeft). Together with L()
   * these read the three alight strings.
   */
  public final StringResource J() {
    return r0;
  }
  public final StringResource J0() {
    return I1;
  }
  public final StringResource J1() {
    return p2;
  }
  public final StringResource K() {
    return s0;
  }
  /**
   * K0() returns J1 (res7f1301e3). L0(), M0() and N0() follow with D1, E1 and F1, built from the
   * ids ending e4, e5 and e6.
   */
  public final StringResource K0() {
    return J1;
  }
  /**
   * K1() returns o2, built from methodBatteryOptimizationAction. L1() returns v2
   * (methodLocationAction) and M1() returns s2 (methodLocationSnooze).
   */
  public final StringResource K1() {
    return o2;
  }
  /**
   * L() returns n0, built from ResourceIds.stringAlightReact.
   */
  public final StringResource L() {
    return n0;
  }
  public final StringResource L0() {
    return D1;
  }
  public final StringResource L1() {
    return v2;
  }
  /**
   * M() returns i0 (stringPriority_optimal). These ResourceIds-based priority entries are separate
   * objects from the public priorityOptimal, priorityFast and priorityCheap fields built from
   * R.string.
   */
  public final StringResource M() {
    return i0;
  }
  public final StringResource M0() {
    return E1;
  }
  public final StringResource M1() {
    return s2;
  }
  public final StringResource N() {
    return j0;
  }
  public final StringResource N0() {
    return F1;
  }
  /**
   * N1() returns q2, built from versionUpdateToast.
   */
  public final StringResource N1() {
    return q2;
  }
  public final StringResource O() {
    return l0;
  }
  /**
   * O0() returns g2, built from res7f1301e7, the last id of the B0() to O0() run.
   */
  public final StringResource O0() {
    return g2;
  }
  /**
   * O1() returns u2 (versionNo_actual). P1() returns F2 (titleVersionNo_actual).
   */
  public final StringResource O1() {
    return u2;
  }
  public final StringResource P() {
    return q0;
  }
  /**
   * P0() returns b2 (tripModeBike), and Q0() returns c2 (tripModeCar).
   */
  public final StringResource P0() {
    return b2;
  }
  public final StringResource P1() {
    return F2;
  }
  public final StringResource Q() {
    return o0;
  }
  public final StringResource Q0() {
    return c2;
  }
  /**
   * Q1(), R1() and S1() return G2, D2 and B2, built from versionNo_dataRoutes, versionNo_dataStats
   * and versionNo_prefs.
   */
  public final StringResource Q1() {
    return G2;
  }
  public final StringResource R() {
    return p0;
  }
  /**
   * R0() returns f2 (transportTram). This is a different object from the public transportTram
   * field built from R.string.transport_tram.
   */
  public final StringResource R0() {
    return f2;
  }
  public final StringResource R1() {
    return D2;
  }
  /**
   * S() returns L2, built from ResourceIds.stringThursday.
   */
  public final StringResource S() {
    return L2;
  }
  /**
   * S0() returns X1, built from ResourceIds.transportBoat.
   */
  public final StringResource S0() {
    return X1;
  }
  public final StringResource S1() {
    return B2;
  }
  public final StringResource T() {
    return I2;
  }
  /**
   * T0() returns L1 (transportMarshrutka). U0() returns M1 (transportRail), and V0() returns P1
   * (transportMetro).
   */
  public final StringResource T0() {
    return L1;
  }
  /**
   * T1() returns Y0, built from platformNavigation.
   */
  public final StringResource T1() {
    return Y0;
  }
  /**
   * U() returns D3, the last field assigned in the static block, which was built from
   * ResourceIds.stringActionDelete.
   */
  public final StringResource U() {
    return D3;
  }
  public final StringResource U0() {
    return M1;
  }
  /**
   * U1() returns W0, built from res7f130247.
   */
  public final StringResource U1() {
    return W0;
  }
  /**
   * V() returns M, built from ResourceIds.timeSunrise. V through d0() return the fields M through U in
   * order, which were built from w0 through E0.
   */
  public final StringResource V() {
    return M;
  }
  public final StringResource V0() {
    return P1;
  }
  /**
   * V1(), W1(), X1(), Y1() and Z1() return i1, e1, g1, a1 and c1. They are built from the ids
   * ending 249, 24b, 24d, 250 and 252.
   */
  public final StringResource V1() {
    return i1;
  }
  public final StringResource W() {
    return N;
  }
  /**
   * W0() returns O1 (titleRoutes), X0() returns N1 (titleSchedule) and Y0() returns R1
   * (titleSettings).
   */
  public final StringResource W0() {
    return O1;
  }
  public final StringResource W1() {
    return e1;
  }
  public final StringResource X() {
    return O;
  }
  public final StringResource X0() {
    return N1;
  }
  public final StringResource X1() {
    return g1;
  }
  public final StringResource Y() {
    return P;
  }
  public final StringResource Y0() {
    return R1;
  }
  public final StringResource Y1() {
    return a1;
  }
  /**
   * Z() returns Q, built from res7f130181. Z(), a0(), b0(), c0() and d0() return Q through U in
   * order.
   */
  public final StringResource Z() {
    return Q;
  }
  /**
   * Z0() returns V1, built from titleOnboarding1.
   */
  public final StringResource Z0() {
    return V1;
  }
  public final StringResource Z1() {
    return c1;
  }
  /**
   * a() returns t0, built from ResourceIds.methodAction. This is one of the few places where the getter name
   * and the id name coincide.
   */
  public final StringResource a() {
    return t0;
  }
  public final StringResource a0() {
    return R;
  }
  /**
   * a1() returns W1 (titleSearch), and b1() returns Q1 (titleAboutSettings).
   */
  public final StringResource a1() {
    return W1;
  }
  /**
   * a2() returns A, built from ResourceIds.res7f130253.
   */
  public final StringResource a2() {
    return A;
  }
  /**
   * b() returns u0, built from methodBatteryOptimizations. It is distinct from K1(), which returns
   * the action entry o2.
   */
  public final StringResource b() {
    return u0;
  }
  public final StringResource b0() {
    return S;
  }
  public final StringResource b1() {
    return Q1;
  }
  /**
   * b2() returns B (res7f130254), and c2() returns z (res7f130255). With a2(), these three read
   * the ids ending 253, 254 and 255 in order.
   */
  public final StringResource b2() {
    return B;
  }
  /**
   * c() returns k1, built from ResourceIds.menuArrivalAlert. Compare this with C(), which returns h3, built from
   * ResourceIds.stringMinutesUpcoming.
   */
  public final StringResource c() {
    return k1;
  }
  public final StringResource c0() {
    return T;
  }
  /**
   * c1() returns Y1 (titleAdd), and d1() returns Z1 (titleThemeSettings).
   */
  public final StringResource c1() {
    return Y1;
  }
  public final StringResource c2() {
    return z;
  }
  public final StringResource d() {
    return l1;
  }
  public final StringResource d0() {
    return U;
  }
  public final StringResource d1() {
    return Z1;
  }
  /**
   * d2(), e2(), f2(), g2(), h2(), i2() and j2() return J, F, K, L, I, G and H. Those fields are
   * built from the ids ending 263 through 269 in that order, so the getters follow the ids while
   * the field letters jump around.
   */
  public final StringResource d2() {
    return J;
  }
  public final StringResource e() {
    return m1;
  }
  /**
   * e0() returns field c0, built from res7f1301a7, while getter c0() returns T. A field and a
   * getter with the same name hold different entries.
   */
  public final StringResource e0() {
    return c0;
  }
  /**
   * e1() returns a2, built from titleUpdateSettings.
   */
  public final StringResource e1() {
    return a2;
  }
  public final StringResource e2() {
    return F;
  }
  /**
   * f() returns f0 (menuRouteToggleTram). Getter f0() returns a different field, y.
   */
  public final StringResource f() {
    return f0;
  }
  /**
   * f0() returns y, built from ResourceIds.res7f1301b4.
   */
  public final StringResource f0() {
    return y;
  }
  public final StringResource f1() {
    // f1() returns s, built from ResourceIds.titleEdit.
    return s;
  }
  public final StringResource f2() {
    return K;
  }
  public final StringResource g() {
    return e0;
  }
  /**
   * g0() returns K0 (res7f1301b5), and h0() returns L0 (res7f1301b6). These are the two lowest ids
   * of the g0() to q0() run.
   */
  public final StringResource g0() {
    return K0;
  }
  /**
   * g1() returns w, built from titleRequest.
   */
  public final StringResource g1() {
    return w;
  }
  public final StringResource g2() {
    return L;
  }
  public final StringResource h() {
    return h0;
  }
  public final StringResource h0() {
    return L0;
  }
  /**
   * h1() returns f, built from titleSearchSoon.
   */
  public final StringResource h1() {
    return f;
  }
  public final StringResource h2() {
    return I;
  }
  public final StringResource i() {
    return d0;
  }
  public final StringResource i0() {
    return H0;
  }
  /**
   * i1() returns m, built from titleFavoriteRoutes.
   */
  public final StringResource i1() {
    return m;
  }
  public final StringResource i2() {
    return G;
  }
  /**
   * j() returns d3, built from ResourceIds.menuPlaceEditNameAndType.
   */
  public final StringResource j() {
    return d3;
  }
  public final StringResource j0() {
    return G0;
  }
  /**
   * j1(), k1() and l1() return o, p and e, built from titlePlaces, titlePlacesRoutes and
   * titlePlacesLocation.
   */
  public final StringResource j1() {
    return o;
  }
  public final StringResource j2() {
    return H;
  }
  /**
   * k() returns b3 (menuPlaceToggleHome). Together with l() and m(), it reads the home, work and
   * default place toggles.
   */
  public final StringResource k() {
    return b3;
  }
  public final StringResource k0() {
    return I0;
  }
  public final StringResource k1() {
    return p;
  }
  /**
   * l() through s() return T2 through a3 in field order, built from ResourceIds.menuPlaceToggleWork through
   * ResourceIds.stringStops.
   */
  public final StringResource l() {
    return T2;
  }
  public final StringResource l0() {
    return J0;
  }
  public final StringResource l1() {
    return e;
  }
  public final StringResource m() {
    return U2;
  }
  public final StringResource m0() {
    return D0;
  }
  /**
   * m1() returns h (titleStops), and n1() returns d (titleVehicles).
   */
  public final StringResource m1() {
    return h;
  }
  public final StringResource n() {
    return V2;
  }
  public final StringResource n0() {
    return C0;
  }
  public final StringResource n1() {
    return d;
  }
  public final StringResource o() {
    return W2;
  }
  public final StringResource o0() {
    return B0;
  }
  /**
   * o1(), p1() and q1() return t, r and l, built from titleRoute, titleVehicle and titleStop.
   */
  public final StringResource o1() {
    return t;
  }
  public final StringResource p() {
    return X2;
  }
  public final StringResource p0() {
    return E0;
  }
  public final StringResource p1() {
    return r;
  }
  public final StringResource q() {
    return Y2;
  }
  public final StringResource q0() {
    return F0;
  }
  public final StringResource q1() {
    return l;
  }
  public final StringResource r() {
    return Z2;
  }
  /**
   * r0() returns N2, built from res7f1301c8.
   */
  public final StringResource r0() {
    return N2;
  }
  /**
   * r1(), s1(), t1() and u1() return n, u, x and q. Those are the switch-to titles for debug,
   * developer, places and onboarding.
   */
  public final StringResource r1() {
    return n;
  }
  public final StringResource s() {
    return a3;
  }
  /**
   * s0() returns i2 (res7f1301d0), and t0() returns h2 (res7f1301d1). Their order is reversed
   * relative to the assignment of h2 before i2.
   */
  public final StringResource s0() {
    return i2;
  }
  public final StringResource s1() {
    return u;
  }
  public final StringResource t() {
    return e3;
  }
  public final StringResource t0() {
    return h2;
  }
  public final StringResource t1() {
    return x;
  }
  /**
   * u() returns D, built from stringTheme. u0() returns q1, the res7f1301d2 entry.
   */
  public final StringResource u() {
    return D;
  }
  public final StringResource u0() {
    return q1;
  }
  public final StringResource u1() {
    return q;
  }
  /**
   * v() returns z0 (stringNoAccess), and w() returns A0 (stringKeyboardDisabled).
   */
  public final StringResource v() {
    return z0;
  }
  public final StringResource v0() {
    return r1;
  }
  /**
   * v1() returns c, the first entry field assigned, which was built from ResourceIds.titleSwitchToUpdateSettings.
   */
  public final StringResource v1() {
    return c;
  }
  public final StringResource w() {
    return A0;
  }
  public final StringResource w0() {
    return s1;
  }
  /**
   * w1() returns S0, built from ResourceIds.titleSwitchToThemeSettings.
   */
  public final StringResource w1() {
    return S0;
  }
  /**
   * x() returns v3 (ResourceIds.stringMinutes), which is a separate object from the public minutes
   * field built from R.string.minutes. y() returns u3 (stringSeconds).
   */
  public final StringResource x() {
    return v3;
  }
  public final StringResource x0() {
    return t1;
  }
  /**
   * x1() returns O0 (titleSwitchToPrivacy), and y1() returns P0 (titleSwitchToAudioPermission).
   * w1(), x1(), y1(), z1() and A1() together read the five switch-to titles S0, O0, P0, R0 and Q0.
   */
  public final StringResource x1() {
    return O0;
  }
  public final StringResource y() {
    return u3;
  }
  public final StringResource y0() {
    return u1;
  }
  public final StringResource y1() {
    return P0;
  }
  public final StringResource z() {
    return s3;
  }
  public final StringResource z0() {
    return v1;
  }
  /**
   * z1() returns R0, built from ResourceIds.titleSwitchToAbout. Every getter is final and has no parameters, so
   * each call returns the same shared instance.
   */
  public final StringResource z1() {
    return R0;
  }

    // Entries the callers read by name.
    public static final StringResource absoluteLabel = new StringResource(com.fenlazo.R.string.absolute_label);
    public static StringResource absoluteLabel() { return absoluteLabel; }
    public static final StringResource actionTitle = new StringResource(com.fenlazo.R.string.action_title);
    public static StringResource getActionTitle() { return actionTitle; }
    public static final StringResource altFlagOff = new StringResource(com.fenlazo.R.string.alt_flag_off);
    public static StringResource getAltFlagOff() { return altFlagOff; }
    public static final StringResource altFlagOn = new StringResource(com.fenlazo.R.string.alt_flag_on);
    public static StringResource getAltFlagOn() { return altFlagOn; }
    public static final StringResource buildNumber = new StringResource(com.fenlazo.R.string.build_number);
    public static StringResource getBuildNumber() { return buildNumber; }
    public static final StringResource cancelLabel = new StringResource(com.fenlazo.R.string.cancel_label);
    public static StringResource cancelLabel() { return cancelLabel; }
    public static final StringResource clearTitle = new StringResource(com.fenlazo.R.string.clear_title);
    public static StringResource clearTitle() { return clearTitle; }
    public static final StringResource closeAction = new StringResource(com.fenlazo.R.string.close_action);
    public static StringResource closeAction() { return closeAction; }
    public static final StringResource companyLabel = new StringResource(com.fenlazo.R.string.company_label);
    public static StringResource getCompanyLabel() { return companyLabel; }
    public static final StringResource companyPhoneLabel = new StringResource(com.fenlazo.R.string.company_phone_label);
    public static StringResource getCompanyPhoneLabel() { return companyPhoneLabel; }
    public static final StringResource confirmLabel = new StringResource(com.fenlazo.R.string.confirm_label);
    public static StringResource confirmLabel() { return confirmLabel; }
    /**
     * confirmText() and confirmLabel() both return the single confirmLabel object, so both names
     * show the confirm_label string.
     */
    public static StringResource confirmText() { return confirmLabel; }
    public static final StringResource defaultField = new StringResource(com.fenlazo.R.string.default_field);
    public static StringResource defaultField() { return defaultField; }
    /**
     * This entry is built from predict_city_loading, so trace it by that id rather than by the
     * field name.
     */
    public static final StringResource defaultAnimationConfig = new StringResource(com.fenlazo.R.string.predict_city_loading);
    public static StringResource defaultAnimationConfig() { return defaultAnimationConfig; }
    /**
     * defaultName has no getter, so it is reachable only as a field. The same holds for
     * errUnknown, predictCityId, priceFree, priceUnknown and the other fields declared without a
     * getter after them.
     */
    public static final StringResource defaultName = new StringResource(com.fenlazo.R.string.default_name);
    public static final StringResource defaultTitle = new StringResource(com.fenlazo.R.string.default_title);
    public static StringResource defaultTitle() { return defaultTitle; }
    public static final StringResource dialogMessage = new StringResource(com.fenlazo.R.string.dialog_message);
    public static StringResource dialogMessage() { return dialogMessage; }
    public static final StringResource dismissText = new StringResource(com.fenlazo.R.string.dismiss_text);
    public static StringResource dismissText() { return dismissText; }
    public static final StringResource dismissTitle = new StringResource(com.fenlazo.R.string.dismiss_title);
    public static StringResource dismissTitle() { return dismissTitle; }
    public static final StringResource emptyListEntry = new StringResource(com.fenlazo.R.string.empty_list_entry);
    public static StringResource emptyListEntry() { return emptyListEntry; }
    public static final StringResource emptyPlaceHint = new StringResource(com.fenlazo.R.string.empty_place_hint);
    public static StringResource emptyPlaceHint() { return emptyPlaceHint; }
    public static final StringResource errUnknown = new StringResource(com.fenlazo.R.string.err_unknown);
    public static final StringResource everyday = new StringResource(com.fenlazo.R.string.everyday);
    public static StringResource getEveryday() { return everyday; }
    public static final StringResource fallbackLabel = new StringResource(com.fenlazo.R.string.fallback_label);
    public static StringResource getFallbackLabel() { return fallbackLabel; }
    public static final StringResource fifthLabel = new StringResource(com.fenlazo.R.string.fifth_label);
    public static StringResource getFifthLabel() { return fifthLabel; }
    public static final StringResource fifthSliderLabel = new StringResource(com.fenlazo.R.string.fifth_slider_label);
    public static StringResource getFifthSliderLabel() { return fifthSliderLabel; }
    public static final StringResource finishLabel = new StringResource(com.fenlazo.R.string.finish_label);
    public static StringResource finishLabel() { return finishLabel; }
    public static final StringResource firstLabel = new StringResource(com.fenlazo.R.string.first_label);
    public static StringResource getFirstLabel() { return firstLabel; }
    public static final StringResource firstOption = new StringResource(com.fenlazo.R.string.first_option);
    public static StringResource getFirstOption() { return firstOption; }
    public static final StringResource firstSliderLabel = new StringResource(com.fenlazo.R.string.first_slider_label);
    public static StringResource getFirstSliderLabel() { return firstSliderLabel; }
    public static final StringResource flagOff = new StringResource(com.fenlazo.R.string.flag_off);
    public static StringResource getFlagOff() { return flagOff; }
    public static final StringResource flagOn = new StringResource(com.fenlazo.R.string.flag_on);
    public static StringResource getFlagOn() { return flagOn; }
    public static final StringResource fourthLabel = new StringResource(com.fenlazo.R.string.fourth_label);
    public static StringResource getFourthLabel() { return fourthLabel; }
    public static final StringResource fourthSliderLabel = new StringResource(com.fenlazo.R.string.fourth_slider_label);
    public static StringResource getFourthSliderLabel() { return fourthSliderLabel; }
    public static final StringResource friday = new StringResource(com.fenlazo.R.string.friday);
    public static StringResource getFriday() { return friday; }
    public static final StringResource headerText = new StringResource(com.fenlazo.R.string.header_text);
    public static StringResource headerText() { return headerText; }
    public static final StringResource headerTitle = new StringResource(com.fenlazo.R.string.header_title);
    public static StringResource getHeaderTitle() { return headerTitle; }
    public static final StringResource headline = new StringResource(com.fenlazo.R.string.headline);
    public static StringResource headline() { return headline; }
    public static final StringResource hintLabel = new StringResource(com.fenlazo.R.string.hint_label);
    public static StringResource hintLabel() { return hintLabel; }
    public static final StringResource homeKey = new StringResource(com.fenlazo.R.string.home_key);
    public static StringResource homeKey() { return homeKey; }
    public static final StringResource homeTitle = new StringResource(com.fenlazo.R.string.home_title);
    public static StringResource homeTitle() { return homeTitle; }
    public static final StringResource infoMessage = new StringResource(com.fenlazo.R.string.info_message);
    public static StringResource infoMessage() { return infoMessage; }
    public static final StringResource insertKey = new StringResource(com.fenlazo.R.string.insert_key);
    public static StringResource insertKey() { return insertKey; }
    public static final StringResource intervalLabel = new StringResource(com.fenlazo.R.string.interval_label);
    public static StringResource intervalLabel() { return intervalLabel; }
    /**
     * The four language entries use get-prefixed getters, while neighbours such as loadingText()
     * use the bare name. Both forms just return the field.
     */
    public static final StringResource languageEn = new StringResource(com.fenlazo.R.string.language_en);
    public static StringResource getLanguageEn() { return languageEn; }
    public static final StringResource languageRu = new StringResource(com.fenlazo.R.string.language_ru);
    public static StringResource getLanguageRu() { return languageRu; }
    public static final StringResource languageSystem = new StringResource(com.fenlazo.R.string.language_system);
    public static StringResource getLanguageSystem() { return languageSystem; }
    public static final StringResource languageUk = new StringResource(com.fenlazo.R.string.language_uk);
    public static StringResource getLanguageUk() { return languageUk; }
    public static final StringResource loadingText = new StringResource(com.fenlazo.R.string.loading_text);
    public static StringResource loadingText() { return loadingText; }
    public static final StringResource loginStateAction = new StringResource(com.fenlazo.R.string.login_state_action);
    public static StringResource loginStateAction() { return loginStateAction; }
    public static final StringResource loginStateMessage = new StringResource(com.fenlazo.R.string.login_state_message);
    public static StringResource loginStateMessage() { return loginStateMessage; }
    public static final StringResource menuTitle = new StringResource(com.fenlazo.R.string.menu_title);
    public static StringResource menuTitle() { return menuTitle; }
    public static final StringResource navigationTitle = new StringResource(com.fenlazo.R.string.navigation_title);
    public static StringResource getNavigationTitle() { return navigationTitle; }
    /**
     * These R.string weekday entries are distinct objects from the ResourceIds weekday fields read
     * through P() to T(). Which one a caller gets depends on the accessor it uses.
     */
    public static final StringResource monday = new StringResource(com.fenlazo.R.string.monday);
    public static StringResource getMonday() { return monday; }
    public static final StringResource muteTitle = new StringResource(com.fenlazo.R.string.mute_title);
    public static StringResource muteTitle() { return muteTitle; }
    public static final StringResource negativeText = new StringResource(com.fenlazo.R.string.negative_text);
    public static StringResource negativeText() { return negativeText; }
    public static final StringResource nextLabel = new StringResource(com.fenlazo.R.string.next_label);
    public static StringResource nextLabel() { return nextLabel; }
    public static final StringResource noArrival = new StringResource(com.fenlazo.R.string.no_arrival);
    public static StringResource noArrival() { return noArrival; }
    public static final StringResource okButton = new StringResource(com.fenlazo.R.string.ok_button);
    public static StringResource okButton() { return okButton; }
    /**
     * orderArrivalTime, orderGpsTime and orderRouteNumber come from the order_* ids. The
     * sortArrivalTime, sortGpsTime and sortRouteNumber entries further down come from separate
     * sort_* ids.
     */
    public static final StringResource orderArrivalTime = new StringResource(com.fenlazo.R.string.order_arrival_time);
    public static StringResource getOrderArrivalTime() { return orderArrivalTime; }
    public static final StringResource orderGpsTime = new StringResource(com.fenlazo.R.string.order_gps_time);
    public static StringResource getOrderGpsTime() { return orderGpsTime; }
    public static final StringResource orderRouteNumber = new StringResource(com.fenlazo.R.string.order_route_number);
    public static StringResource getOrderRouteNumber() { return orderRouteNumber; }
    public static final StringResource pauseTitle = new StringResource(com.fenlazo.R.string.pause_title);
    public static StringResource pauseTitle() { return pauseTitle; }
    public static final StringResource placeTitle = new StringResource(com.fenlazo.R.string.place_title);
    public static StringResource getPlaceTitle() { return placeTitle; }
    public static final StringResource placeTypeDefault = new StringResource(com.fenlazo.R.string.place_type_default);
    public static StringResource getPlaceTypeDefault() { return placeTypeDefault; }
    public static final StringResource placeTypeHome = new StringResource(com.fenlazo.R.string.place_type_home);
    public static StringResource getPlaceTypeHome() { return placeTypeHome; }
    public static final StringResource placeTypeWork = new StringResource(com.fenlazo.R.string.place_type_work);
    public static StringResource getPlaceTypeWork() { return placeTypeWork; }
    public static final StringResource pointLabel = new StringResource(com.fenlazo.R.string.point_label);
    public static StringResource pointLabel() { return pointLabel; }
    public static final StringResource positiveButton = new StringResource(com.fenlazo.R.string.positive_button);
    public static StringResource getPositiveButton() { return positiveButton; }
    /**
     * positiveText() returns the same positiveButton object as getPositiveButton().
     */
    public static StringResource positiveText() { return positiveButton; }
    public static final StringResource negativeButton = new StringResource(com.fenlazo.R.string.negative_button);
    public static StringResource getNegativeButton() { return negativeButton; }
    public static final StringResource predictCityId = new StringResource(com.fenlazo.R.string.predict_city_id);
    public static final StringResource prefixLabel = new StringResource(com.fenlazo.R.string.prefix_label);
    public static StringResource prefixLabel() { return prefixLabel; }
    public static final StringResource priceFree = new StringResource(com.fenlazo.R.string.price_free);
    public static final StringResource priceUnknown = new StringResource(com.fenlazo.R.string.price_unknown);
    public static final StringResource priorityCheap = new StringResource(com.fenlazo.R.string.priority_cheap);
    public static StringResource getPriorityCheap() { return priorityCheap; }
    public static final StringResource priorityFast = new StringResource(com.fenlazo.R.string.priority_fast);
    public static StringResource getPriorityFast() { return priorityFast; }
    public static final StringResource priorityOptimal = new StringResource(com.fenlazo.R.string.priority_optimal);
    public static StringResource getPriorityOptimal() { return priorityOptimal; }
    public static final StringResource progressStateMessage = new StringResource(com.fenlazo.R.string.progress_state_message);
    public static StringResource progressStateMessage() { return progressStateMessage; }
    public static final StringResource ratingMessage = new StringResource(com.fenlazo.R.string.rating_message);
    public static StringResource getRatingMessage() { return ratingMessage; }
    public static final StringResource relativeLabel = new StringResource(com.fenlazo.R.string.relative_label);
    public static StringResource relativeLabel() { return relativeLabel; }
    /**
     * replenishInfo has no getter of its own, and replenishField below is the same object. That
     * alias must stay declared after this field, because Java rejects a plain forward reference in
     * a static initializer.
     */
    public static final StringResource replenishInfo = new StringResource(com.fenlazo.R.string.replenish_info);
    /** The top-up's field, under its info text; CardRepository keeps whether it stands open. */
    public static final StringResource replenishField = replenishInfo;
    public static final StringResource requestSyncStateAction = new StringResource(com.fenlazo.R.string.request_sync_state_action);
    public static StringResource requestSyncStateAction() { return requestSyncStateAction; }
    public static final StringResource requestSyncStateMessage = new StringResource(com.fenlazo.R.string.request_sync_state_message);
    public static StringResource requestSyncStateMessage() { return requestSyncStateMessage; }
    public static final StringResource resetTitle = new StringResource(com.fenlazo.R.string.reset_title);
    public static StringResource resetTitle() { return resetTitle; }
    public static final StringResource resumeTitle = new StringResource(com.fenlazo.R.string.resume_title);
    public static StringResource resumeTitle() { return resumeTitle; }
    public static final StringResource saturday = new StringResource(com.fenlazo.R.string.saturday);
    public static StringResource getSaturday() { return saturday; }
    public static final StringResource scheduleLabel = new StringResource(com.fenlazo.R.string.schedule_label);
    public static StringResource scheduleLabel() { return scheduleLabel; }
    public static final StringResource screenCompile = new StringResource(com.fenlazo.R.string.screen_compile);
    public static StringResource getScreenCompile() { return screenCompile; }
    public static final StringResource screenFavorites = new StringResource(com.fenlazo.R.string.screen_favorites);
    public static StringResource getScreenFavorites() { return screenFavorites; }
    public static final StringResource screenFavoritesPlaces = new StringResource(com.fenlazo.R.string.screen_favorites_places);
    public static StringResource getScreenFavoritesPlaces() { return screenFavoritesPlaces; }
    public static final StringResource screenFavoritesRoutes = new StringResource(com.fenlazo.R.string.screen_favorites_routes);
    public static StringResource getScreenFavoritesRoutes() { return screenFavoritesRoutes; }
    public static final StringResource screenFavoritesSchedules = new StringResource(com.fenlazo.R.string.screen_favorites_schedules);
    public static StringResource getScreenFavoritesSchedules() { return screenFavoritesSchedules; }
    public static final StringResource screenFavoritesStops = new StringResource(com.fenlazo.R.string.screen_favorites_stops);
    public static StringResource getScreenFavoritesStops() { return screenFavoritesStops; }
    public static final StringResource screenFavoritesWays = new StringResource(com.fenlazo.R.string.screen_favorites_ways);
    public static StringResource getScreenFavoritesWays() { return screenFavoritesWays; }
    public static final StringResource screenNearby = new StringResource(com.fenlazo.R.string.screen_nearby);
    public static StringResource getScreenNearby() { return screenNearby; }
    public static final StringResource screenRoutes = new StringResource(com.fenlazo.R.string.screen_routes);
    public static StringResource getScreenRoutes() { return screenRoutes; }
    public static final StringResource screenSettings = new StringResource(com.fenlazo.R.string.screen_settings);
    public static StringResource getScreenSettings() { return screenSettings; }
    public static final StringResource screenTitle = new StringResource(com.fenlazo.R.string.screen_title);
    public static StringResource screenTitle() { return screenTitle; }
    public static final StringResource searchHint = new StringResource(com.fenlazo.R.string.search_hint);
    public static StringResource searchHint() { return searchHint; }
    public static final StringResource searchTitle = new StringResource(com.fenlazo.R.string.search_title);
    public static StringResource searchTitle() { return searchTitle; }
    public static final StringResource secondLabel = new StringResource(com.fenlazo.R.string.second_label);
    public static StringResource getSecondLabel() { return secondLabel; }
    public static final StringResource secondOption = new StringResource(com.fenlazo.R.string.second_option);
    public static StringResource getSecondOption() { return secondOption; }
    public static final StringResource secondSliderLabel = new StringResource(com.fenlazo.R.string.second_slider_label);
    public static StringResource getSecondSliderLabel() { return secondSliderLabel; }
    public static final StringResource setHintKey = new StringResource(com.fenlazo.R.string.set_hint_key);
    public static StringResource setHintKey() { return setHintKey; }
    public static final StringResource showTitle = new StringResource(com.fenlazo.R.string.show_title);
    public static StringResource showTitle() { return showTitle; }
    public static final StringResource sliderTitle = new StringResource(com.fenlazo.R.string.slider_title);
    public static StringResource getSliderTitle() { return sliderTitle; }
    public static final StringResource sortArrivalTime = new StringResource(com.fenlazo.R.string.sort_arrival_time);
    public static StringResource getSortArrivalTime() { return sortArrivalTime; }
    public static final StringResource sortGpsTime = new StringResource(com.fenlazo.R.string.sort_gps_time);
    public static StringResource getSortGpsTime() { return sortGpsTime; }
    public static final StringResource sortRouteNumber = new StringResource(com.fenlazo.R.string.sort_route_number);
    public static StringResource getSortRouteNumber() { return sortRouteNumber; }
    public static final StringResource startLabel = new StringResource(com.fenlazo.R.string.start_label);
    public static StringResource getStartLabel() { return startLabel; }
    public static final StringResource startTitle = new StringResource(com.fenlazo.R.string.start_title);
    public static StringResource startTitle() { return startTitle; }
    public static final StringResource stopTitle = new StringResource(com.fenlazo.R.string.stop_title);
    public static StringResource stopTitle() { return stopTitle; }
    public static final StringResource sunday = new StringResource(com.fenlazo.R.string.sunday);
    public static StringResource getSunday() { return sunday; }
    public static final StringResource switchTitle = new StringResource(com.fenlazo.R.string.switch_title);
    public static StringResource switchTitle() { return switchTitle; }
    public static final StringResource themeLight = new StringResource(com.fenlazo.R.string.theme_light);
    public static StringResource getThemeLight() { return themeLight; }
    public static final StringResource themeNight = new StringResource(com.fenlazo.R.string.theme_night);
    public static StringResource getThemeNight() { return themeNight; }
    public static final StringResource themeSystem = new StringResource(com.fenlazo.R.string.theme_system);
    public static StringResource getThemeSystem() { return themeSystem; }
    public static final StringResource thirdLabel = new StringResource(com.fenlazo.R.string.third_label);
    public static StringResource getThirdLabel() { return thirdLabel; }
    public static final StringResource thirdOption = new StringResource(com.fenlazo.R.string.third_option);
    public static StringResource getThirdOption() { return thirdOption; }
    public static final StringResource thirdSliderLabel = new StringResource(com.fenlazo.R.string.third_slider_label);
    public static StringResource getThirdSliderLabel() { return thirdSliderLabel; }
    public static final StringResource thursday = new StringResource(com.fenlazo.R.string.thursday);
    public static StringResource getThursday() { return thursday; }
    public static final StringResource timeAbsolute = new StringResource(com.fenlazo.R.string.time_absolute);
    public static StringResource getTimeAbsolute() { return timeAbsolute; }
    public static final StringResource timeRelative = new StringResource(com.fenlazo.R.string.time_relative);
    public static StringResource getTimeRelative() { return timeRelative; }
    public static final StringResource title = new StringResource(com.fenlazo.R.string.title);
    public static StringResource title() { return title; }
    /**
     * title0() through title6() map one to one onto onboarding_title_0 through onboarding_title_6.
     * The digit in each name equals the digit in its id, unlike the plain title field, which is
     * built from R.string.title.
     */
    public static final StringResource title0 = new StringResource(com.fenlazo.R.string.onboarding_title_0);
    public static StringResource title0() { return title0; }
    public static final StringResource title1 = new StringResource(com.fenlazo.R.string.onboarding_title_1);
    public static StringResource title1() { return title1; }
    public static final StringResource title2 = new StringResource(com.fenlazo.R.string.onboarding_title_2);
    public static StringResource title2() { return title2; }
    public static final StringResource title3 = new StringResource(com.fenlazo.R.string.onboarding_title_3);
    public static StringResource title3() { return title3; }
    public static final StringResource title4 = new StringResource(com.fenlazo.R.string.onboarding_title_4);
    public static StringResource title4() { return title4; }
    public static final StringResource title5 = new StringResource(com.fenlazo.R.string.onboarding_title_5);
    public static StringResource title5() { return title5; }
    public static final StringResource title6 = new StringResource(com.fenlazo.R.string.onboarding_title_6);
    public static StringResource title6() { return title6; }
    public static final StringResource titleText = new StringResource(com.fenlazo.R.string.title_text);
    public static StringResource titleText() { return titleText; }
    /**
     * This entry has no getter and is reachable only as a field.
     */
    public static final StringResource transitReplenishKyivLimitExceededError = new StringResource(com.fenlazo.R.string.transit_replenish_kyiv_limit_exceeded_error);
    public static final StringResource transportBoat = new StringResource(com.fenlazo.R.string.transport_boat);
    public static StringResource getTransportBoat() { return transportBoat; }
    public static final StringResource transportBus = new StringResource(com.fenlazo.R.string.transport_bus);
    public static StringResource getTransportBus() { return transportBus; }
    public static final StringResource transportLightRail = new StringResource(com.fenlazo.R.string.transport_light_rail);
    public static StringResource getTransportLightRail() { return transportLightRail; }
    public static final StringResource transportMarshrutka = new StringResource(com.fenlazo.R.string.transport_marshrutka);
    public static StringResource getTransportMarshrutka() { return transportMarshrutka; }
    public static final StringResource transportMonorail = new StringResource(com.fenlazo.R.string.transport_monorail);
    public static StringResource getTransportMonorail() { return transportMonorail; }
    public static final StringResource transportTitle = new StringResource(com.fenlazo.R.string.transport_title);
    public static StringResource transportTitle() { return transportTitle; }
    public static final StringResource transportTram = new StringResource(com.fenlazo.R.string.transport_tram);
    public static StringResource getTransportTram() { return transportTram; }
    public static final StringResource transportTrol = new StringResource(com.fenlazo.R.string.transport_trol);
    public static StringResource getTransportTrol() { return transportTrol; }
    public static final StringResource tuesday = new StringResource(com.fenlazo.R.string.tuesday);
    public static StringResource getTuesday() { return tuesday; }
    public static final StringResource typeTitle = new StringResource(com.fenlazo.R.string.type_title);
    public static StringResource typeTitle() { return typeTitle; }
    public static final StringResource unmuteTitle = new StringResource(com.fenlazo.R.string.unmute_title);
    public static StringResource unmuteTitle() { return unmuteTitle; }
    public static final StringResource verificationTitle = new StringResource(com.fenlazo.R.string.verification_title);
    public static StringResource verificationTitle() { return verificationTitle; }
    /**
     * firstChoiceText, secondChoiceText, removeText and fourthChoiceText are built from
     * card_rename, card_refresh, card_remove and card_add in that order. removeMessage comes from
     * card_remove_message, so search by the id when changing one.
     */
    public static final StringResource firstChoiceText = new StringResource(com.fenlazo.R.string.card_rename);
    public static StringResource firstChoiceText() { return firstChoiceText; }
    public static final StringResource secondChoiceText = new StringResource(com.fenlazo.R.string.card_refresh);
    public static StringResource secondChoiceText() { return secondChoiceText; }
    public static final StringResource removeText = new StringResource(com.fenlazo.R.string.card_remove);
    public static StringResource removeText() { return removeText; }
    public static final StringResource fourthChoiceText = new StringResource(com.fenlazo.R.string.card_add);
    public static StringResource fourthChoiceText() { return fourthChoiceText; }
    public static final StringResource removeMessage = new StringResource(com.fenlazo.R.string.card_remove_message);
    public static StringResource removeMessage() { return removeMessage; }
    public static final StringResource wednesday = new StringResource(com.fenlazo.R.string.wednesday);
    public static StringResource getWednesday() { return wednesday; }
    public static final StringResource weekdays = new StringResource(com.fenlazo.R.string.weekdays);
    public static StringResource getWeekdays() { return weekdays; }
    public static final StringResource weekend = new StringResource(com.fenlazo.R.string.weekend);
    public static StringResource getWeekend() { return weekend; }
    public static final StringResource workDaysLabel = new StringResource(com.fenlazo.R.string.work_days_label);
    public static StringResource getWorkDaysLabel() { return workDaysLabel; }
    public static final StringResource workHoursLabel = new StringResource(com.fenlazo.R.string.work_hours_label);
    public static StringResource getWorkHoursLabel() { return workHoursLabel; }
    public static final StringResource workKey = new StringResource(com.fenlazo.R.string.work_key);
    public static StringResource workKey() { return workKey; }
    public static final StringResource workTitle = new StringResource(com.fenlazo.R.string.work_title);
    public static StringResource workTitle() { return workTitle; }
    /**
     * arrivingNow, minutes and emptyListMessage have no getters. Note that minutes is distinct
     * from the ResourceIds.stringMinutes entry returned by x().
     */
    public static final StringResource arrivingNow = new StringResource(com.fenlazo.R.string.arriving_now);
    public static final StringResource minutes = new StringResource(com.fenlazo.R.string.minutes);
    public static final StringResource emptyListMessage = new StringResource(com.fenlazo.R.string.empty_list_message);
    /**
     * favoriteAdded and favoriteRemoved are also exposed as enabledField and disabledField, which
     * refer to the same two objects. Those aliases must stay declared after these fields for the
     * static initializers to compile.
     */
    public static final StringResource favoriteAdded = new StringResource(com.fenlazo.R.string.favorite_added);
    public static final StringResource favoriteRemoved = new StringResource(com.fenlazo.R.string.favorite_removed);
    /** The route header's notices: its route added to the favourites, and removed. */
    public static final StringResource enabledField = favoriteAdded;
    public static final StringResource disabledField = favoriteRemoved;
    /**
     * shortcutRemoved and allTransports are reachable only as fields.
     */
    public static final StringResource shortcutRemoved = new StringResource(com.fenlazo.R.string.shortcut_removed);
    public static final StringResource allTransports = new StringResource(com.fenlazo.R.string.all_transports);
    public static final StringResource generalTitle = new StringResource(com.fenlazo.R.string.settings_general_title);
    /**
     * getTitle() returns generalTitle, built from settings_general_title, not the title field,
     * which title() returns. The two similarly named getters give different strings.
     */
    public static StringResource getTitle() { return generalTitle; }

    /** The labels of a favourite's options, in the order app/mapaction/Action lists them. */
    public static final class Companion {
        /**
         * The constructor is private and all members are static, so Companion is never
         * instantiated and serves only as a namespace for these labels.
         */
        private Companion() {
        }

        /**
         * Unlike every other accessor here, each Companion method constructs a new StringResource
         * on each call. Two calls to nearByLabel() therefore yield distinct objects, and comparing
         * them with == finds them different even though they wrap the same id.
         */
        public static StringResource nearByLabel() { return new StringResource(com.fenlazo.R.string.favorite_option_nearby); }
        /**
         * compileALabel() and compileBLabel() wrap favorite_option_from and favorite_option_to, so
         * A stands for the from side and B for the to side.
         */
        public static StringResource compileALabel() { return new StringResource(com.fenlazo.R.string.favorite_option_from); }
        public static StringResource compileBLabel() { return new StringResource(com.fenlazo.R.string.favorite_option_to); }
        public static StringResource shortcutLabel() { return new StringResource(com.fenlazo.R.string.favorite_option_shortcut); }
        /**
         * renameLabel(), changeLabel() and removeLabel() wrap favorite_option_rename,
         * favorite_option_change and favorite_option_remove. They are separate ids from the
         * card_rename and card_remove entries above.
         */
        public static StringResource renameLabel() { return new StringResource(com.fenlazo.R.string.favorite_option_rename); }
        public static StringResource changeLabel() { return new StringResource(com.fenlazo.R.string.favorite_option_change); }
        public static StringResource removeLabel() { return new StringResource(com.fenlazo.R.string.favorite_option_remove); }
    }
}
