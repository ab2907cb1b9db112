package app.ui.stack;

import components.ComponentHost;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.transit.TransitViewFactory;

import ui.pin.PinInputKt;

import app.ui.screens.MenuViewKt;

import kotlin.jvm.internal.Intrinsics;

import app.host.c_2;
import app.host.d_2;

import android.view.View;
import android.view.ViewGroup;

/**
 * Turns the component's current child stack into Android views, one view per active child.
 */
public abstract class ComponentViewKt {
    private static final View createView(c_2 context, ComponentHost.Component component) {

        // Each Component variant maps to exactly one screen builder. A new variant must get its
        // own branch here, or it falls through to the throw.
        if (component instanceof ComponentHost.Component.ModelComponent) {
            return MenuViewKt.createMenuView(context, ((ComponentHost.Component.ModelComponent) component).getComponent());
        } else if (component instanceof ComponentHost.Component.StateComponent) {
            return PinInputKt.createPinScreen(context, ((ComponentHost.Component.StateComponent) component).getComponent());
        } else if (component instanceof ComponentHost.Component.OverlayComponent) {
            return TransitViewFactory.createTransitView(context, ((ComponentHost.Component.OverlayComponent) component).getComponent());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The returned view fills its parent and re-renders whenever the component's content stack
     * changes, for as long as the lifecycle allows.
     */
    public static final View createComponentView(c_2 context, ComponentHost component) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        final m2.c_2 composeView = new m2.c_2(d_2.b(context), null, 0, 6, null);
        // -1 is MATCH_PARENT for both width and height.
        composeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        composeView.c(component.getContent(), context.getLifecycle(), (top, parent, newStack, oldStack) -> renderStack((c_2) top, (ViewGroup) parent, (t2.b_2) newStack, (t2.b_2) oldStack));

        return composeView;
    }

    private static final Unit renderStack(c_2 hostViewContext, ViewGroup parent, t2.b_2 newStack, t2.b_2 oldStack) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$children");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(newStack, "newStack");

        // Only the top child is shown. The parent is cleared before each render, so views from the
        // previous stack never pile up; oldStack is not consulted.
        parent.removeAllViews();
        final View component = createView(hostViewContext, (ComponentHost.Component) newStack.b().b());
        parent.addView(component);

        return Unit.INSTANCE;
    }
}
