/*
 * Turns a ComponentHost into an Android view that follows its child stack. createComponentView
 * binds a full-size StackHostView to the host's content and lifecycle. On each stack change,
 * renderStack rebuilds the contents from the active child alone, and createView picks the screen
 * view that matches the component's variant.
 */
package app.ui.stack;

import components.ComponentHost;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.transit.TransitViewFactory;

import ui.pin.PinInputKt;

import app.ui.screens.MenuViewKt;

import kotlin.jvm.internal.Intrinsics;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import android.view.View;
import app.stackview.StackHostView;
import com.arkivanov.decompose.router.stack.ChildStack;
import android.view.ViewGroup;

public abstract class ComponentViewKt {
    /**
     * Each ComponentHost.Component variant maps to exactly one view builder: model to menu, state
     * to PIN input, overlay to transit view.
     */
    private static final View createView(HostViewContext context, ComponentHost.Component component) {

        if (component instanceof ComponentHost.Component.ModelComponent) {
            return MenuViewKt.createMenuView(context, ((ComponentHost.Component.ModelComponent) component).getComponent());
        } else if (component instanceof ComponentHost.Component.StateComponent) {
            return PinInputKt.createPinScreen(context, ((ComponentHost.Component.StateComponent) component).getComponent());
        } else if (component instanceof ComponentHost.Component.OverlayComponent) {
            return TransitViewFactory.createTransitView(context, ((ComponentHost.Component.OverlayComponent) component).getComponent());
        } else {
            // Reached only by a component that is none of the three variants.
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final View createComponentView(HostViewContext context, ComponentHost component) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        final StackHostView composeView = new StackHostView(HostViewContexts.contextOf(context), null, 0);
        // Both dimensions are -1, Android's MATCH_PARENT, so the host fills its parent.
        composeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Binding to the host lifecycle scopes updates to it, and each new stack is passed with
        // the previous one to renderStack.
        composeView.bind(component.getContent(), context.getLifecycle(), (top, parent, newStack, oldStack) -> renderStack((HostViewContext) top, (ViewGroup) parent, (ChildStack) newStack, (ChildStack) oldStack));

        return composeView;
    }

    private static final Unit renderStack(HostViewContext hostViewContext, ViewGroup parent, ChildStack newStack, ChildStack oldStack) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$children");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(newStack, "newStack");

        // Each change rebuilds from scratch, so views of the previous active child are discarded
        // rather than reused, and none of their view state carries over.
        parent.removeAllViews();
        final View component = createView(hostViewContext, (ComponentHost.Component) newStack.getActive().getInstance());
        parent.addView(component);

        return Unit.INSTANCE;
    }
}
