/*
 * Holds a route string and an entry. When m runs, it only checks both through sg.t_2.h and returns
 * dg.L_2.a, with no other use of them. j copies the instance with a new continuation, and s0
 * copies it and runs m at once.
 */
package unnamed;

public final class RouteNavigationAction extends jg.l_2 implements rg.p_2 {
    public final t1.i_2 navBackStackEntry;
    public final String route;

    public RouteNavigationAction(String str, t1.i_2 entry, hg.d_2 continuation) {
        super(2, continuation);
        this.route = str;
        this.navBackStackEntry = entry;
    }

    @Override
    public final hg.d_2 j(Object obj, hg.d_2 continuation) {
        return new RouteNavigationAction(this.route, this.navBackStackEntry, continuation);
    }

    @Override
    public final Object m(Object obj) {
        ig.b_2.h();
        dg.v_2.b(obj);
        String str = this.route;
        t1.i_2 entry = this.navBackStackEntry;
        // These checks run on every m call, so a null route or entry shows up here rather than at
        // construction.
        sg.t_2.h(str, "route");
        sg.t_2.h(entry, "navBackStackEntry");
        return dg.L_2.a;
    }

    @Override
    public final Object s0(Object obj, Object obj2) {
        return new RouteNavigationAction(this.route, this.navBackStackEntry, (hg.d_2) obj2).m(dg.L_2.a);
    }
}
