/*
 * Logs the route built from a NavRoute, then navigates to it through t1.l_2.M. buildRoute is
 * called twice, once for the log and once for navigation.
 */
package unnamed;

public abstract class NavigationHelper {
    public static final void navigateToDestination(t1.l_2 navController, NavRoute destination) {
        sg.t_2.h(navController, "<this>");
        sg.t_2.h(destination, "destination");
        Logger.log("route = " + destination.buildRoute());
        t1.l_2.M(navController, destination.buildRoute(), null, null, 6, null);
    }
}
