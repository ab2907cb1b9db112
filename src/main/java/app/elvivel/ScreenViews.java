/*
 * Builds the route screen: a full-size vertical column with a toolbar above a stack host. The
 * toolbar's back button calls the component's back(). The stack host is bound to the component's
 * child stack and the host lifecycle. On every stack change it clears its content and adds a view
 * for the active child, which is an empty placeholder, a single child view or the tab screen.
 */
package app.elvivel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.ConstantRegistry;
import app.registry.FieldRegistry;
import app.registry.Labels;
import app.route3.RouteComponent;
import app.ui.child.ChildViewFactory;
import placeholder.EmptyViewFactory;
import com.arkivanov.decompose.router.stack.ChildStack;
import app.stackview.StackHostView;
import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarContent;
import app.toolbar.ToolbarFactory;
import app.toolbar.ToolbarTitle;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenViews {
    private static final View createBackChildView(RouteComponent routeComponent, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        // BackAction holds the component, so pressing the toolbar button calls
        // routeComponent.back().
        return createClickableView(hostViewContext, new BackAction(routeComponent));
    }

    private static final View createClickableView(HostViewContext hostViewContext, Function0 finishCallback) {
        // The toolbar combines a button showing the registry's back icon with the registry's title
        // field.
        return ToolbarFactory.create(hostViewContext, ToolbarContent.create(hostViewContext, ToolbarConfig.button(hostViewContext, ConstantRegistry.backIcon(), finishCallback), ToolbarTitle.create(hostViewContext, FieldRegistry.title())));
    }

    /**
     * Empty is matched by equality with its single instance, and the other two kinds by type; any
     * other child ends in NoWhenBranchMatchedException.
     */
    private static final View createRouteView(HostViewContext hostViewContext, RouteComponent.Child child) {
        if (Intrinsics.areEqual(child, RouteComponent.Child.Empty.INSTANCE)) {
            return EmptyViewFactory.create(hostViewContext);
        }
        if (child instanceof RouteComponent.Child.Single) {
            return ChildViewFactory.create(hostViewContext, ((RouteComponent.Child.Single) child).getConfig());
        }
        if (child instanceof RouteComponent.Child.Tabs) {
            return TabScreenViews.createTabsView(hostViewContext, ((RouteComponent.Child.Tabs) child).getConfig());
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final View createScreen(HostViewContext hostViewContext, final RouteComponent routeComponent) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(routeComponent, "component");
        LinearLayout linearLayout = new LinearLayout(HostViewContexts.contextOf(hostViewContext));
        // -1 is MATCH_PARENT for both width and height, and orientation 1 is VERTICAL.
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        linearLayout.setOrientation(1);
        linearLayout.setBackgroundColor(Labels.backgroundColor().getColor(linearLayout.getContext()));
        // Both views are added to the same vertical layout in this order, so the toolbar comes
        // before the stack content.
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, child -> createScreen$lambda$1(routeComponent, (HostViewContext) child));
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, child -> createScreen$lambda$2(routeComponent, (HostViewContext) child));
        return linearLayout;
    }

    public static View createScreen$lambda$1(RouteComponent routeComponent, HostViewContext hostViewContext) {
        return createBackChildView(routeComponent, hostViewContext);
    }

    public static View createScreen$lambda$2(RouteComponent routeComponent, HostViewContext hostViewContext) {
        return createStackChildView(routeComponent, hostViewContext);
    }

    private static final View createStackChildView(RouteComponent routeComponent, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        return createStackContainer(hostViewContext, routeComponent);
    }

    private static final View createStackContainer(HostViewContext hostViewContext, RouteComponent routeComponent) {
        StackHostView composeView = new StackHostView(HostViewContexts.contextOf(hostViewContext));
        composeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // The binding is tied to the host lifecycle; the callback receives the new and the
        // previous stack.
        composeView.bind(routeComponent.getChildStack(), hostViewContext.getLifecycle(),
                (context, parent, newStack, oldStack) -> updateStack((HostViewContext) context, (ViewGroup) parent, (ChildStack) newStack, (ChildStack) oldStack));
        return composeView;
    }

    public static Unit updateStack(HostViewContext hostViewContext, ViewGroup viewGroup, ChildStack childStack, ChildStack childStack2) {
        return updateStack$lambda$0(hostViewContext, viewGroup, childStack, childStack2);
    }

    private static final Unit updateStack$lambda$0(HostViewContext hostViewContext, ViewGroup viewGroup, ChildStack childStack, ChildStack childStack2) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$children");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(childStack, "newStack");
        // The previous stack is not consulted. Content is rebuilt from scratch on every change, so
        // no view of the old child survives.
        viewGroup.removeAllViews();
        // Only the active entry gets a view; entries further back in the stack have none.
        viewGroup.addView(createRouteView(hostViewContext, (RouteComponent.Child) childStack.getActive().getInstance()));
        return Unit.INSTANCE;
    }
}
