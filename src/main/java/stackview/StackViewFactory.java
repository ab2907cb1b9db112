/*
 * Builds the view for a navigation stack: a full-size StackHostView bound to the destination's
 * screen value and to the host lifecycle. On each stack change the host calls updateChildren,
 * which clears the container and builds a fresh view for the active entry. createChildView picks
 * that view by the entry's outcome type.
 */
package stackview;

import navigation2.Destination;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.stackview.StackHostView;
import app.resids.CodeInputScreenKt;
import app.ui.dialog.DialogViews;
import app.ui.screens.MenuViewKt;

import android.view.View;
import android.view.ViewGroup;

import com.arkivanov.decompose.router.stack.ChildStack;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class StackViewFactory {

        public static final View createView( HostViewContext c ,Destination component) {
            Intrinsics.checkNotNullParameter(c, "<this>");
            Intrinsics.checkNotNullParameter(component, "component");

            StackHostView stackView = new StackHostView(HostViewContexts.contextOf(c));
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the host fills its parent in both
            // directions.
            stackView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // The lambda casts the untyped callback arguments before passing them to
            // updateChildren.
            stackView.bind(component.getScreen(), c.getLifecycle(), (context, parent, newStack, oldStack) -> updateChildren((HostViewContext) context, (ViewGroup) parent, (ChildStack) newStack, (ChildStack) oldStack));
            return stackView;
        }

        // Replaces the shown child with the view of the active stack entry
        private static Unit updateChildren(HostViewContext viewContext, ViewGroup parent, ChildStack newStack, ChildStack oldStack) {
            Intrinsics.checkNotNullParameter(viewContext, "$this$children");
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(newStack, "newStack");
        // oldStack is not consulted: every change drops the previous child view and builds the
        // active one from scratch.
        parent.removeAllViews();
        // Only the active entry is shown; entries beneath it in the back stack get no view.
        parent.addView(createChildView(viewContext, (Destination.Outcome) newStack.getActive().getInstance()));
        return Unit.INSTANCE;
    }

    /**
     * Each outcome subtype maps to one view builder, and each builder gets the same host context
     * cast to the type it expects.
     */
    private static View createChildView(HostViewContext viewContext, Destination.Outcome outcome) {
        View view;
        if (outcome instanceof Destination.Outcome.StopOutcome) {
            view = MenuViewKt.createMenuView(viewContext, ((Destination.Outcome.StopOutcome) outcome).getComponent());
        } else if (outcome instanceof Destination.Outcome.RouteOutcome) {

            view = CodeInputScreenKt.buildScreen((app.host.c_2) viewContext, ((Destination.Outcome.RouteOutcome) outcome).getComponent());

        } else {
            if (!(outcome instanceof Destination.Outcome.MapOutcome)) {
                // An outcome of any other subtype fails here, so a new subtype needs its own
                // branch.
                throw new NoWhenBranchMatchedException();
            }

            view = DialogViews.createView((app.host.ViewContext) viewContext, ((Destination.Outcome.MapOutcome) outcome).getComponent());
        }

        return view;
    }
}
