/*
 * Renders a navigation child stack into a full-size container and shows only the active child.
 * createChildView binds the stack built by the destination component to a StackHostView under the
 * host lifecycle. On each stack change, renderStack removes every existing child view and builds
 * the active destination's screen. That screen is the bottom-sheet screen, a component view, or a
 * dialog panel view.
 */
package app.screen;

import android.view.View;
import android.view.ViewGroup;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.nav.destination.ScreenDestination;
import app.ui2.ComponentViewsKt;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import app.stackview.StackHostView;

import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.router.stack.ChildStack;

public abstract class ChildStackView {

    /**
     * Panel destinations need the host to also be a ViewContext and the component to be a
     * TransferView; either cast throws ClassCastException otherwise. Any other destination subtype
     * throws NoWhenBranchMatchedException.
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
            view = dialog.android.DialogViewsKt.createView((app.host.ViewContext)
                    host,
                    (app.transfer.TransferView)
                    ((ScreenDestination.Destination.PanelDestination) destination).getComponent()
            );
        } else {
            throw new NoWhenBranchMatchedException();
        }

        return view;
    }

    public static View createChildView(HostViewContext host, ScreenDestination component) {
        Intrinsics.checkNotNullParameter(host, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        final StackHostView stackView = new StackHostView(
                HostViewContexts.contextOf(host));
        // -1 is MATCH_PARENT for both width and height, so the stack view fills its parent.
        stackView.setLayoutParams(
                new ViewGroup.LayoutParams(-1, -1));

        stackView.bind(component.build(), host.getLifecycle(),
                (context, parent, stack, previous) -> ChildStackView.renderStack(
                        (HostViewContext) context,
                        (ViewGroup) parent,
                        (ChildStack) stack,
                        (ChildStack) previous));

        return stackView;
    }

    /**
     * The previous stack is ignored. The parent is cleared and rebuilt from scratch on every call,
     * so no child view carries over between screens.
     */
    private static Unit renderStack(
            final HostViewContext host,
            final ViewGroup parent,
            final ChildStack stack,
            final ChildStack ignored2
    ) {
        Intrinsics.checkNotNullParameter(host, "$this$children");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(stack, "stack");

        parent.removeAllViews();

        final var view = ChildStackView.buildScreen(
                host, (ScreenDestination.Destination) stack.getActive().getInstance());

        parent.addView(view);

        return Unit.INSTANCE;
    }
}
