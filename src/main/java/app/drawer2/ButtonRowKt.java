/*
 * Builds a horizontal header row with a text button and a square icon button, both wired to a
 * ToolbarComponent. Clicks go straight to primaryAction and secondaryAction. The component's state
 * stream sets the button text and the icon, which is either a default tinted icon or a bitmap cut
 * to a circle. A separate top-inset stream sets the row's top padding, and both bindings are tied
 * to the host lifecycle.
 */
package app.drawer2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.ConstantRegistry;
import app.registry.Labels;
import app.ui.ext.RippleKt;

import unnamed.DensityUtils;

import schedulers.AppSchedulers;

import app.toolbar.ToolbarComponent;

import kotlin.Unit;

import dev.icerock.moko.resources.ColorResource;
import dev.icerock.moko.resources.ImageResource;

import kotlin.jvm.internal.Intrinsics;

import app.observable.LifecycleBinder;

public abstract class ButtonRowKt {
    /**
     * Forwarder used as the state binding's callback.
     */
    public static Unit onStateChanged(AppCompatButton button, AppCompatImageButton imageButton, ToolbarComponent.State state) {
        return bindState(button, imageButton, state);
    }

    /**
     * Forwarder used as the top-inset binding's callback.
     */
    public static Unit onTopPaddingChanged(LinearLayout linearLayout, int padding) {
        return applyTopPadding(linearLayout, padding);
    }

    public static final View createButtonRow(HostViewContext hostViewContext, ToolbarComponent buttonRowComponent) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(buttonRowComponent, "component");
        int dpToPx = DensityUtils.dpToPx(16, HostViewContexts.contextOf(hostViewContext));
        // 56 dp is both the height of the buttons and the width of the icon button, so the icon
        // button comes out square.
        int dpToPx2 = DensityUtils.dpToPx(56, HostViewContexts.contextOf(hostViewContext));
        AppCompatButton appCompatButton = new AppCompatButton(HostViewContexts.contextOf(hostViewContext));
        // A width of 0 with weight 1 lets the text button take all the width the 56 dp icon button
        // leaves.
        appCompatButton.setLayoutParams(new LinearLayout.LayoutParams(0, dpToPx2, 1.0f));
        ColorResource textColor = Labels.textColor();
        Context context = appCompatButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        appCompatButton.setTextColor(textColor.getColor(context));
        appCompatButton.setTextSize(16.0f);
        // One line with an end ellipsis keeps long text from growing past the fixed button height.
        appCompatButton.setMaxLines(1);
        appCompatButton.setEllipsize(TextUtils.TruncateAt.END);
        appCompatButton.setBackground(RippleKt.createHostRipple$default(hostViewContext, null, null, 3, null));
        appCompatButton.setAllCaps(false);
        appCompatButton.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        // Horizontal padding only, because the fixed 56 dp height already sets the vertical space.
        appCompatButton.setPadding(dpToPx, 0, dpToPx, 0);
        appCompatButton.setOnClickListener(view -> onTextButtonClick(buttonRowComponent, view));
        AppCompatImageButton appCompatImageButton = new AppCompatImageButton(HostViewContexts.contextOf(hostViewContext));
        appCompatImageButton.setLayoutParams(new LinearLayout.LayoutParams(dpToPx2, dpToPx2));
        // 16 dp of padding on every side of the 56 dp box leaves 24 dp for the image.
        appCompatImageButton.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        appCompatImageButton.setBackground(RippleKt.createHostRipple$default(hostViewContext, null, null, 3, null));
        ImageResource buttonIcon = ConstantRegistry.buttonIcon();
        Context context2 = appCompatImageButton.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // This icon only shows until the first state arrives, when bindIcon replaces it.
        appCompatImageButton.setImageDrawable(buttonIcon.getDrawable(context2));
        appCompatImageButton.setOnClickListener(view -> onIconButtonClick(buttonRowComponent, view));
        // Each state update replaces both the text and the icon together.
        LifecycleBinder.bindTo$default(buttonRowComponent.getState(), hostViewContext.getLifecycle(), null, state -> onStateChanged(appCompatButton, appCompatImageButton, (ToolbarComponent.State) state), 2, null);
        LinearLayout linearLayout = new LinearLayout(HostViewContexts.contextOf(hostViewContext));
        // Full width, with the height wrapping the 56 dp buttons plus padding, so the top inset
        // applied below makes the row taller instead of squeezing the buttons.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // 0 is horizontal orientation and 16 is vertical centering, which keeps both buttons
        // aligned with each other when top padding is added.
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        linearLayout.setBackgroundResource(Labels.rowBackground().getResourceId());
        linearLayout.addView(appCompatButton);
        linearLayout.addView(appCompatImageButton);
        // Each inset value becomes the row's top padding.
        LifecycleBinder.bindTo$default(AppSchedulers.INSTANCE.getTopInset(), hostViewContext.getLifecycle(), null, padding -> onTopPaddingChanged(linearLayout, (Integer) padding), 2, null);
        return linearLayout;
    }

    /**
     * The clicked view is not used; every click calls primaryAction.
     */
    private static final void onTextButtonClick(ToolbarComponent component, View it) {
        component.primaryAction();
    }

    /**
     * The clicked view is not used; every click calls secondaryAction.
     */
    private static final void onIconButtonClick(ToolbarComponent component, View it) {
        component.secondaryAction();
    }

    private static final Unit bindState(AppCompatButton ntfButton, AppCompatImageButton appCompatImageButton, ToolbarComponent.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        ntfButton.setText(state.text());
        bindIcon(appCompatImageButton, state.icon());
        return Unit.INSTANCE;
    }

    private static final Unit applyTopPadding(LinearLayout linearLayout, int it) {
        // Only the top padding changes and it is set, not added, so successive insets replace each
        // other: 24 and then 48 leaves a top padding of 48.
        linearLayout.setPadding(linearLayout.getPaddingLeft(), it, linearLayout.getPaddingRight(), linearLayout.getPaddingBottom());
        return Unit.INSTANCE;
    }

    // Crops the bitmap to a centered circle.
    private static final Bitmap toCircleBitmap(Bitmap source) {
        // The square side is the shorter edge; for example, a 200x100 source gives size 100.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(output, "createBitmap(...)");
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, size, size);
        canvas.drawOval(new RectF(rect), paint);
        // SRC_IN keeps source pixels only where the oval was already drawn, so everything outside
        // the circle stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // For a source wider or taller than the square the offset is negative, which centers it.
        // For 200x100: left = (100 - 200) / 2 = -50 and top = 0, so the middle 100 columns land in
        // the circle.
        float left = (size - source.getWidth()) / 2.0f;
        float top = (size - source.getHeight()) / 2.0f;
        canvas.drawBitmap(source, left, top, paint);
        return output;
    }

    private static final void bindIcon(AppCompatImageButton button, Bitmap bitmap) {
        // No bitmap means the default icon is shown, tinted with the text color.
        if (bitmap == null) {
            button.setImageResource(ConstantRegistry.buttonIcon().getDrawableResId());
            ColorResource textColor = Labels.textColor();
            Context context = button.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            button.setImageTintList(ColorStateList.valueOf(textColor.getColor(context)));
            return;
        }
        button.setImageBitmap(toCircleBitmap(bitmap));
        // The tint is cleared because an earlier null state may have set one, which would
        // otherwise recolor the bitmap.
        button.setImageTintList(null);
    }
}
