/*
 * Calls O() on the stored controller each time f() runs, then returns dg.L_2.a.
 */
package unnamed;

public final class PopBackStackAction extends sg.u_2 implements rg.a_2 {
    public final t1.l_2 $navController;

    public PopBackStackAction(t1.l_2 navController) {
        super(0);
        this.$navController = navController;
    }

    @Override
    public final Object f() {
        this.$navController.O();
        return dg.L_2.a;
    }
}
