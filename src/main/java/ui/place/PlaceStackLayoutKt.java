/*
 * Shows whichever place child is active in a PlaceChildren stack. createStackView creates a
 * full-size StackHostView and binds the child stack to the host lifecycle with renderStack as the
 * callback. Each time that callback runs, renderStack removes the host's views and adds the one
 * contentView builds from the active child's configuration. A Row becomes a row view, and a
 * Component becomes the place screen built by PlaceComponentKt.
 */
package ui.place;

import app.place.PlaceChildren;
import app.ui.row.RowViewKt;

import android.view.View;
import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import app.stackview.StackHostView;

import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.router.stack.ChildStack;

public abstract class PlaceStackLayoutKt {
    /**
     * Configurations are matched by type only, and each passes its own component to the matching
     * builder.
     */
    private static final View contentView(HostViewContext hostViewContext, PlaceChildren.PlaceChildConfig placeChildConfig) {
        if (placeChildConfig instanceof PlaceChildren.PlaceChildConfig.Row) {
            return RowViewKt.createRow(hostViewContext, ((PlaceChildren.PlaceChildConfig.Row) placeChildConfig).getComponent());
        }
        if (placeChildConfig instanceof PlaceChildren.PlaceChildConfig.Component) {
            return PlaceComponentKt.createPlaceView(hostViewContext, ((PlaceChildren.PlaceChildConfig.Component) placeChildConfig).getComponent());
        }
        // Reached only by a configuration that is neither a Row nor a Component.
        throw new NoWhenBranchMatchedException();
    }

    public static final View createStackView(HostViewContext hostViewContext, PlaceChildren placeChildren) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(placeChildren, "component");
        StackHostView composeView = new StackHostView(HostViewContexts.contextOf(hostViewContext));
        // -1 is MATCH_PARENT, so the host fills its parent in both dimensions.
        composeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        composeView.bind(placeChildren.getChildStack(), hostViewContext.getLifecycle(), (hostViewContext$children, parent, stack, previousStack) -> renderStack(hostViewContext$children, parent, stack, previousStack));
        return composeView;
    }

    private static final Unit renderStack(HostViewContext hostViewContext, ViewGroup parent, ChildStack stack, ChildStack previousStack) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$children");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(stack, "stack");
        // Clearing first keeps at most one child in parent. previousStack is never read, so each
        // call builds the view from scratch.
        parent.removeAllViews();
        Object configuration = stack.getActive().getInstance();
        // The cast throws ClassCastException if the active instance is not a PlaceChildConfig.
        View view = contentView(hostViewContext, (PlaceChildren.PlaceChildConfig) configuration);
        parent.addView(view);
        return Unit.INSTANCE;
    }
}
