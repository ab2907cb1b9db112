/*
 * Builds a vertical panel from a ChildPanelComponent, with the component's row view on top and a
 * close banner below it that follows the content's state stream. createChildPanel creates the
 * LinearLayout and passes each child builder to HostViewContexts.addInflatedView with the layout
 * as target, so the children appear in call order. The banner is tied to the host lifecycle
 * through LifecycleBinder, and its taps are forwarded to the ChildContent as close or
 * performAction calls.
 */
package app.ui.widget;

import controls.ComponentViewsKt;

import app.childpanel.ChildContent;
import app.childpanel.ChildPanelComponent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import app.ui.cityrow.CloseBannerBinding;

import app.lifecycle.LifecycleBinder;

import kotlin.jvm.internal.Intrinsics;

public abstract class ChildPanelKt {
    public static final View createChildPanel(HostViewContext hostViewContext, ChildPanelComponent childPanelComponent) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(childPanelComponent, "component");
        LinearLayout linearLayout = new LinearLayout(HostViewContexts.contextOf(hostViewContext));
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, so the panel takes
        // the full width and only the height its children need.
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // 1 is LinearLayout.VERTICAL, and 8388613 is Gravity.END, so children narrower than the
        // panel line up at the end edge.
        linearLayout.setOrientation(1);
        linearLayout.setGravity(8388613);
        // The row is added first and the banner second; swapping these two calls swaps their order
        // on screen.
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, child -> createChildPanel$createChildRow(childPanelComponent, (HostViewContext) child));
        HostViewContexts.addInflatedView(hostViewContext, linearLayout, child -> createChildPanel$createChildStack(childPanelComponent, (HostViewContext) child));
        return linearLayout;
    }

    private static final View createChildPanel$createChildRow(ChildPanelComponent childPanelComponent, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        // The row view comes from the shared component-view factory, built from the component's
        // row.
        return ComponentViewsKt.createComponentView(hostViewContext, childPanelComponent.getRow());
    }

    private static final View createChildPanel$createChildStack(ChildPanelComponent childPanelComponent, HostViewContext hostViewContext) {
        Intrinsics.checkNotNullParameter(hostViewContext, "$this$child");
        return createChildContent(hostViewContext, childPanelComponent.getContent());
    }

    private static final View createChildContent(HostViewContext hostViewContext, ChildContent childContent) {
        // Inflated against the context's parent with attachToRoot false, so layout params resolve
        // without attaching; the returned root is placed by the caller.
        CloseBannerBinding inflate = CloseBannerBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The close button calls close in every state, including while the banner is hidden.
        inflate.closeButton.setOnClickListener(view -> createChildContent$lambda$1(childContent, view));
        // Every state the binder delivers for the host lifecycle re-renders the banner.
        LifecycleBinder.bind(childContent.getState(), hostViewContext.getLifecycle(), null, state -> createChildContent$lambda$2(inflate, childContent, (ChildContent.State) state));
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static final void createChildContent$lambda$1(ChildContent childContent, View view) {
        childContent.close();
    }

    private static final Unit createChildContent$lambda$2(CloseBannerBinding closeBannerBinding, ChildContent childContent, ChildContent.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        ChildContent.Info info = state.getInfo();
        // With no info the whole banner becomes GONE (8), while its text and click listener keep
        // their last values.
        if (info == null) {
            closeBannerBinding.getRoot().setVisibility(8);
        } else {
            // 0 is VISIBLE; the title and subtitle are rewritten on every non-null info.
            closeBannerBinding.getRoot().setVisibility(0);
            closeBannerBinding.title.setText(info.getTitle());
            closeBannerBinding.description.setText(info.getSubtitle());
            if (info.isClickable()) {
                closeBannerBinding.getRoot().setOnClickListener(view -> createChildContent$lambda$3$lambda$2(childContent, view));
            } else {
                // Clearing the listener stops a banner that was clickable in an earlier state from
                // still calling performAction.
                closeBannerBinding.getRoot().setOnClickListener((View.OnClickListener) null);
            }
        }
        return Unit.INSTANCE;
    }

    private static final void createChildContent$lambda$3$lambda$2(ChildContent childContent, View view) {
        childContent.performAction();
    }
}
