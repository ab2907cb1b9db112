/*
 * Builds a small round count badge and keeps it in step with an AlertController's state.
 * createBadge makes a TextView with an oval background, centers it in a full-size RelativeLayout
 * and returns that layout. The state binding then drives the badge's text and visibility through
 * onBadgeState, which just forwards to bindBadgeText. The badge starts GONE and only becomes
 * visible or invisible once a state arrives.
 */
package app.drawer2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.Labels;
import app.ui.alert.AlertController;

import unnamed.DensityUtils;

import kotlin.Unit;

import dev.icerock.moko.resources.ColorResource;

import kotlin.jvm.internal.Intrinsics;

import app.observable.LifecycleBinder;

public abstract class BadgeViewKt {
    /**
     * Thin forwarder used as the state binding's callback, so the private binder can be reached
     * from the lambda.
     */
    public static Unit onBadgeState(TextView textView, AlertController.State state) {
        return bindBadgeText(textView, state);
    }

    public static final View createBadge(HostViewContext hostViewContext, AlertController alertController) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(alertController, "component");
        // One size is used for both width and height, so the badge box is square; after the 4 dp
        // padding on each side set below, about 16 dp is left for the count text.
        int dpToPx = DensityUtils.dpToPx(24, HostViewContexts.contextOf(hostViewContext));
        TextView textView = new TextView(HostViewContexts.contextOf(hostViewContext));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dpToPx, dpToPx);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        textView.setLayoutParams(layoutParams);
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int dpToPx2 = DensityUtils.dpToPx(4, context);
        textView.setPadding(dpToPx2, dpToPx2, dpToPx2, dpToPx2);
        textView.setTextSize(12.0f);
        ColorResource textColor = Labels.textColor();
        Context context2 = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        textView.setTextColor(textColor.getColor(context2));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // An oval drawn in the square box gives a circle; a box that is not square would give an
        // ellipse.
        gradientDrawable.setShape(GradientDrawable.OVAL);
        ColorResource badgeBackground = Labels.badgeBackground();
        Context context3 = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        gradientDrawable.setColor(badgeBackground.getColor(context3));
        textView.setBackground(gradientDrawable);
        // Hidden before any state arrives; after the first state the binder switches it between
        // visible and invisible, never back to GONE.
        textView.setVisibility(View.GONE);
        // The host lifecycle is passed in so the binding follows it; each emitted state updates
        // this one TextView.
        LifecycleBinder.bindTo$default(alertController.getState(), hostViewContext.getLifecycle(), null, state -> onBadgeState(textView, (AlertController.State) state), 2, null);
        RelativeLayout relativeLayout = new RelativeLayout(HostViewContexts.contextOf(hostViewContext));
        // The wrapper fills its parent so that CENTER_IN_PARENT on the badge centers it in
        // whatever space the menu gives the action view.
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        relativeLayout.addView(textView);
        return relativeLayout;
    }

    // Hides the badge (keeping its space) while there is no count to show.
    private static final Unit bindBadgeText(TextView textView, AlertController.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // 4 is View.INVISIBLE and 0 is View.VISIBLE; when the count is null, the next line also
        // sets null text.
        textView.setVisibility(state.getAlertCount() == null ? 4 : 0);
        textView.setText(state.getAlertCount());
        return Unit.INSTANCE;
    }
}
