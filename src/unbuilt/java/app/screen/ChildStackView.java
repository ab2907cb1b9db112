package app.screen;

import android.view.View;
import android.view.ViewGroup;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.nav.destination.ScreenDestination;
import app.ui2.ComponentViewsKt;

import dg.L_2;
import dg.r_2;

import m2.c_2;

import sg.t_2;

import t2.b_2;

public abstract class ChildStackView {

    /**
     * Maps each destination kind to its view builder; any other kind throws, so a new destination
     * kind needs a branch here.
     */
    private static View buildScreen(
            final HostViewContext host,
            final ScreenDestination.Destination destination
    ) {
        final View view;

        if (destination instanceof ScreenDestination.Destination.ComponentDestination) {
            view = BottomSheetViews.createSheetRoot(
                    host,
                    ((ScreenDestination.Destination.ComponentDestination) destination).getComponent()
            );
        } else if (destination instanceof ScreenDestination.Destination.StackDestination) {
            view = ComponentViewsKt.createComponentView(
                    host,
                    ((ScreenDestination.Destination.StackDestination) destination).getComponent()
            );
        } else if (destination instanceof ScreenDestination.Destination.PanelDestination) {
            view = panel.PanelViews.createPanel(
                    host,
                    ((ScreenDestination.Destination.PanelDestination) destination).getComponent()
            );
        } else {
            throw new r_2();
        }

        return view;
    }

    public static View createChildView(HostViewContext host, ScreenDestination component) {
        t_2.h(host, "<this>");
        t_2.h(component, "component");
        // The 0 and 6 follow the default-argument calling form, so only the context is passed
        // explicitly.
        final c_2 stackView = new c_2(
                HostViewContexts.contextOf(host),
                null,
                0,
                6,
                null);
        // -1 is MATCH_PARENT for both width and height, so the stack fills its parent.
        stackView.setLayoutParams(
                new ViewGroup.LayoutParams(-1, -1));

        stackView.c(component.build(), host.getLifecycle(),
                (context, parent, stack, previous) -> ChildStackView.renderStack(
                        (HostViewContext) context,
                        (ViewGroup) parent,
                        (b_2) stack,
                        (b_2) previous));

        return stackView;
    }

    /**
     * Called on every stack change; the previous stack is not used, so each change rebuilds the
     * screen from scratch.
     */
    private static L_2 renderStack(
            final HostViewContext host,
            final ViewGroup parent,
            final b_2 stack,
            final b_2 ignored2
    ) {
        t_2.h(host, "$this$children");
        t_2.h(parent, "parent");
        t_2.h(stack, "stack");

        // Clears the old screen first so the parent only ever holds the current one.
        parent.removeAllViews();

        // Only the active entry of the stack is rendered, cast to a screen destination.
        final var view = ChildStackView.buildScreen(
                host, (ScreenDestination.Destination) stack.b().b());

        parent.addView(view);

        return L_2.a;
    }
}
