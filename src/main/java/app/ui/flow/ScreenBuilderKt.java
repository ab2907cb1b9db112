/*
 * buildScreen makes a full-size vertical LinearLayout tinted with a color from the label registry.
 * It adds two children in order through addInflatedView: a search bar bound to the root
 * component's slot, then a stack host view. The stack host is bound to the component's router and
 * the host context's lifecycle. On each stack change, renderStack clears the host and adds one
 * view for the active child. Which view is built depends on the child state: loading gives an
 * empty placeholder, content a child view and dialog a city picker.
 */
package app.ui.flow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.city.picker.CityPickerKt;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.Labels;
import com.arkivanov.decompose.router.stack.ChildStack;
import app.stackview.StackHostView;
import app.ui.child.ChildViewFactory;
import placeholder.EmptyViewFactory;
import app.ui.search4.SearchBarViews;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import root.RootComponent;

/** Builds the root screen: the slot view above the view of the active stack child. */
public abstract class ScreenBuilderKt {

    /**
     * Maps the active child state to a view; any state outside the three handled cases throws
     * NoWhenBranchMatchedException.
     */
    private static final View createDestinationView(final HostViewContext hostViewContext, final RootComponent.ChildState active) {
        // Loading is a singleton, so it is compared by equality rather than by type.
        if (Intrinsics.areEqual(active, RootComponent.ChildState.ChildLoading.INSTANCE)) {
            return EmptyViewFactory.create(hostViewContext);
        }

        if (active instanceof RootComponent.ChildState.ChildContent) {
            return ChildViewFactory.create(hostViewContext, ((RootComponent.ChildState.ChildContent) active).getComponent());
        }
        if (active instanceof RootComponent.ChildState.ChildDialog) {
            return CityPickerKt.createView(hostViewContext, ((RootComponent.ChildState.ChildDialog) active).getComponent());
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final View buildScreen(final HostViewContext $this$contextOf, final RootComponent component) {
        Intrinsics.checkNotNullParameter($this$contextOf, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        final LinearLayout layout = new LinearLayout(HostViewContexts.contextOf($this$contextOf));
        // -1 is MATCH_PARENT for width and height, and orientation 1 is vertical.
        layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        layout.setOrientation(1);
        layout.setBackgroundColor((Labels.colors.provider()).getColor(layout.getContext()));
        // The search bar is added before the stack view, so it sits above it in the vertical
        // layout; swapping these two calls swaps their order on screen.
        HostViewContexts.addInflatedView($this$contextOf, layout, hostViewContext -> componentView(component, (HostViewContext) hostViewContext));
        HostViewContexts.addInflatedView($this$contextOf, layout, hostViewContext -> stackChildView(component, (HostViewContext) hostViewContext));
        return layout;
    }

    private static final View componentView(final RootComponent rootComponent, final HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        return SearchBarViews.createSearchBar(hostViewContext, rootComponent.getSlot());
    }

    private static final View stackChildView(final RootComponent rootComponent, final HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        return createStackView(hostViewContext, rootComponent);
    }

    private static final StackHostView createStackView(final HostViewContext $this$contextOf, final RootComponent rootComponent) {
        // Null attributes and a zero default style are passed, as for a view built in code.
        final StackHostView stackView = new StackHostView(HostViewContexts.contextOf($this$contextOf), null, 0);
        stackView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // The callback gets both the new and old stacks, but only the new one is read; oldStack is
        // neither checked for null nor used.
        stackView.bind(rootComponent.getRouter(), $this$contextOf.getLifecycle(), (hostViewContext, parent, newStack, oldStack) -> renderStack(hostViewContext, (ViewGroup) parent, (ChildStack) newStack, (ChildStack) oldStack));
        return stackView;
    }

    private static final Unit renderStack(final HostViewContext $this$children, final ViewGroup viewGroup, final ChildStack newStack, final ChildStack oldStack) {
        Intrinsics.checkNotNullParameter($this$children, "$this$children");
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(newStack, "newStack");
        // Clearing first leaves exactly one destination view in the host; without it, each stack
        // change would add another view beside the previous ones.
        viewGroup.removeAllViews();
        // The active instance is cast to ChildState, so every child the router creates must be
        // one.
        viewGroup.addView(createDestinationView($this$children, (RootComponent.ChildState) newStack.getActive().getInstance()));
        return Unit.INSTANCE;
    }
}
