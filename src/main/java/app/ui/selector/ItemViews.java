/*
 * Builds a header row for a DetailView: a one-line title that fills the free width, and an image
 * button that dismisses the component when tapped. The button's selected state follows the
 * component's state observable, bound to the host lifecycle, so the caller only adds the returned
 * LinearLayout to a parent. Sizes are given in dp and converted to pixels with each view's own
 * context.
 */
package app.ui.selector;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.observable.LifecycleBinder;
import app.registry.FieldRegistry;
import app.registry.Labels;
import app.registry.ConstantRegistry;
import dev.icerock.moko.resources.ColorResource;
import dev.icerock.moko.resources.StringResource;
import app.transfers.ui.DetailView;
import app.ui.ext.RippleKt;
import unnamed.DensityUtils;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public abstract class ItemViews {
    /**
     * Click handler for the button; dismissing is left to the component itself.
     */
    private static final void onButtonClick(DetailView detailView, View view) {
        detailView.dismiss();
    }

    /**
     * Observer callback that copies each emitted boolean onto the button's selected state; it
     * returns Unit to fit the Kotlin function type.
     */
    private static final Unit setButtonSelected(AppCompatImageButton appCompatImageButton, boolean selected) {
        appCompatImageButton.setSelected(selected);
        return Unit.INSTANCE;
    }

    public static final View createItemView(HostViewContext hostViewContext, DetailView component) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        AppCompatTextView appCompatTextView = new AppCompatTextView(HostViewContexts.contextOf(hostViewContext));
        // Width 0 with weight 1 lets the title take whatever width the wrap-content button leaves.
        // A long title is then cut with an ellipsis instead of pushing the button off the row.
        appCompatTextView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
        appCompatTextView.setEllipsize(TextUtils.TruncateAt.END);
        appCompatTextView.setMaxLines(1);
        // The float overload of setTextSize is in scaled pixels, so this is 20sp and follows the
        // user's font scale.
        appCompatTextView.setTextSize(20.0f);
        StringResource menuEntryK = FieldRegistry.INSTANCE.headerText();
        Context context = appCompatTextView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        appCompatTextView.setText(menuEntryK.getString(context));
        // Gravity 1 is CENTER_HORIZONTAL, centring the text inside its weighted slot.
        appCompatTextView.setGravity(1);
        Labels labels = Labels.INSTANCE;
        ColorResource colorProviderN = labels.titleColor();
        Context context2 = appCompatTextView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        appCompatTextView.setTextColor(colorProviderN.getColor(context2));
        Context context3 = appCompatTextView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        // One 8dp value in pixels is reused for all four sides; at density 2 that is 16px.
        int iB = DensityUtils.dpToPx(8, context3);
        appCompatTextView.setPadding(iB, iB, iB, iB);
        AppCompatImageButton appCompatImageButton = new AppCompatImageButton(HostViewContexts.contextOf(hostViewContext));
        appCompatImageButton.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        Context context4 = appCompatImageButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
        int iB2 = DensityUtils.dpToPx(8, context4);
        appCompatImageButton.setPadding(iB2, iB2, iB2, iB2);
        Context context5 = appCompatImageButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
        // A 48dp minimum in both directions keeps the tap target at least 48dp square even when
        // the icon is smaller.
        appCompatImageButton.setMinimumHeight(DensityUtils.dpToPx(48, context5));
        Context context6 = appCompatImageButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
        appCompatImageButton.setMinimumWidth(DensityUtils.dpToPx(48, context6));
        appCompatImageButton.setImageResource(ConstantRegistry.buttonIcon.getDrawableResId());
        appCompatImageButton.setBackground(RippleKt.createHostRipple$default(hostViewContext, null, null, 3, null));
        ColorResource colorProviderC = labels.iconTint();
        Context context7 = appCompatImageButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context7, "getContext(...)");
        appCompatImageButton.setImageTintList(ColorStateList.valueOf(colorProviderC.getColor(context7)));
        appCompatImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ItemViews.onButtonClick(component, view);
            }
        });
        // The binding is scoped to the host lifecycle. Each emitted value is cast to Boolean, so
        // the state must emit booleans.
        LifecycleBinder.bindTo$default(component.getState(), hostViewContext.getLifecycle(), null,
                selected -> setButtonSelected(appCompatImageButton, (Boolean) selected), 2, null);
        LinearLayout linearLayout = new LinearLayout(HostViewContexts.contextOf(hostViewContext));
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        Context context8 = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context8, "getContext(...)");
        linearLayout.setMinimumHeight(DensityUtils.dpToPx(54, context8));
        // Orientation 0 is horizontal and gravity 16 is CENTER_VERTICAL, so title and button sit
        // on one row at least 54dp tall.
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        Context context9 = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context9, "getContext(...)");
        int iB3 = DensityUtils.dpToPx(16, context9);
        Context context10 = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context10, "getContext(...)");
        // Only top and bottom get 16dp; side spacing comes from the children's own 8dp padding.
        linearLayout.setPadding(0, iB3, 0, DensityUtils.dpToPx(16, context10));
        linearLayout.addView(appCompatTextView);
        linearLayout.addView(appCompatImageButton);
        return linearLayout;
    }
}
