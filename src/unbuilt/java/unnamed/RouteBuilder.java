/*
 * Builds routes with argument segments and registers composable destinations. appendArguments adds
 * the arguments after the route, separated by slashes. navigate fills in defaults from a bitmask
 * and calls composable. composable takes the name of each argument pair and uses it both for the
 * route text and for the argument definitions. It then registers the destination with ub.d_2.b,
 * together with optional enter and exit transitions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RouteBuilder {
    public static final String appendArguments(String str, ArrayList args) {
        sg.t_2.h(str, "<this>");
        sg.t_2.h(args, "args");
        // An empty list returns str unchanged. Otherwise each element is transformed by
        // BraceWrapper.INSTANCE and joined with "/", so two args give route/x/y with each part
        // wrapped.
        return !args.isEmpty() ? str + "/" + eg.r_2.q0(args, "/", null, null, 0, null, BraceWrapper.INSTANCE, 30, null) : str;
    }

    public static void navigate(t1.t_2 builder, String route, List list, N.a_2 content, int i) {
        // Bit 2 of i replaces list with eg.r_2.l(), and bit 4 alone decides z. For example, i = 6
        // uses the default list with transitions on, and i = 0 keeps list with transitions off.
        composable(builder, route, (i & 2) != 0 ? eg.r_2.l() : list, (i & 4) != 0, content);
    }

    public static final void composable(t1.t_2 builder, String route, List arguments, boolean z, N.a_2 content) {
        sg.t_2.h(builder, "<this>");
        sg.t_2.h(route, "route");
        sg.t_2.h(arguments, "arguments");
        sg.t_2.h(content, "content");
        u.p_2 exitTransition = null;
        // When z is false, both transitions stay null and both providers receive null.
        u.n_2 enterTransition = z ? u.m_2.I(v.k_2.i(500, 0, null, 6, null), ToIntConverter.INSTANCE) : null;
        if (z) {
            exitTransition = u.m_2.L(v.k_2.i(500, 0, null, 6, null), IntUnboxer.INSTANCE);
        }
        // Both lists are built from the same arguments in the same order, so the route segments
        // and the argument definitions line up one to one.
        ArrayList arrayList = new ArrayList<>(eg.r_2.v(arguments, 10));
        Iterator it = arguments.iterator();
        while (it.hasNext()) {
            arrayList.add((String) ((dg.t_2) it.next()).c());
        }
        String strAppendArguments = appendArguments(route, arrayList);
        sg.t_2.h(arguments, "<this>");
        ArrayList arrayList2 = new ArrayList<>(eg.r_2.v(arguments, 10));
        for (dg.t_2 argument : (List<dg.t_2>) arguments) {
            arrayList2.add(t1.e_2.a((String) argument.c(), new NavArgumentConfigurer(argument)));
        }
        // content is wrapped together with the bare route, not the extended one, in
        // AddScreenComposable.
        ub.d_2.b(builder, strAppendArguments, arrayList2, null, new EnterTransitionProvider(enterTransition), NullComposableDestination.INSTANCE, EmptyComposableDestination.INSTANCE, new ExitTransitionProvider(exitTransition), N.c_2.c(-327568249, true, new AddScreenComposable(content, route)), 4, null);
    }
}
