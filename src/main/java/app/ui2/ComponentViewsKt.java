/*
 * Builds an Android view for a navigation route by hosting a child stack in a StackHostView and
 * swapping in a freshly built view each time the stack changes. createComponentView ties the host
 * to the route's destination and the host lifecycle. renderStack handles each stack update, and
 * createChildView picks the builder for the active child's destination type.
 */
package app.ui2;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import ui.place.PlaceStackLayoutKt;
import app.ui.row.RowViewKt;

import android.view.View;
import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.stackview.StackHostView;

import com.arkivanov.decompose.router.stack.ChildStack;

import ui.navigation3.Route;

import kotlin.jvm.internal.Intrinsics;

public abstract class ComponentViewsKt {
    /**
     * Dispatches on the destination subtype: Detail goes to createSearchView, Settings to
     * createStackView and Home to createRow, each with the inner destination. Any other subtype
     * throws NoWhenBranchMatchedException, so a new subtype needs its own branch here.
     */
    private static final View createChildView(HostViewContext hostContext, Route.Destination destination) {
        View createSearchView;
        if (destination instanceof Route.Destination.Detail) {
            createSearchView = SearchViewsKt.createSearchView(hostContext, ((Route.Destination.Detail) destination).getDestination());
        } else if (destination instanceof Route.Destination.Settings) {
            createSearchView = PlaceStackLayoutKt.createStackView(hostContext, ((Route.Destination.Settings) destination).getDestination());
        } else {
            if (!(destination instanceof Route.Destination.Home)) {
                throw new NoWhenBranchMatchedException();
            }
            createSearchView = RowViewKt.createRow(hostContext, ((Route.Destination.Home) destination).getDestination());
        }
        return createSearchView;
    }

    public static final View createComponentView(HostViewContext hostViewContext, Route route) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(route, "component");
        StackHostView composeView = new StackHostView(HostViewContexts.contextOf(hostViewContext));
        // -1 is MATCH_PARENT in both directions, so the host fills its parent.
        composeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // The renderer casts the untyped callback arguments and hands renderStack the new and the
        // old stack on each change.
        composeView.bind(route.getDestination(), hostViewContext.getLifecycle(),
                (viewContext, group, newStack, oldStack) -> renderStack((HostViewContext) viewContext, (ViewGroup) group,
                        (ChildStack) newStack, (ChildStack) oldStack));
        return composeView;
    }

    private static final Unit renderStack(HostViewContext hostContext, ViewGroup parent, ChildStack stack, ChildStack previous) {
        Intrinsics.checkNotNullParameter(hostContext, "$this$children");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(stack, "stack");
        // The old stack is not used. Every update clears the parent and builds the active child
        // anew, so the parent holds exactly one child afterwards and no child view survives a
        // stack change.
        parent.removeAllViews();
        View childView = createChildView(hostContext, (Route.Destination) stack.getActive().getInstance());
        parent.addView(childView);
        return Unit.INSTANCE;
    }
}
