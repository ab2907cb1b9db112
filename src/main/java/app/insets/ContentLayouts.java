/*
 * Builds the sheet's header: a full-width vertical row with a divider, a centered headline text
 * and a second divider, sized in density-independent units and colored from the label resources.
 */
package app.insets;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import app.registry.FieldRegistry;
import app.registry.Labels;

import kotlin.jvm.internal.Intrinsics;

import dev.icerock.moko.resources.ColorResource;

import unnamed.DensityUtils;

public abstract class ContentLayouts {

    public static final LinearLayout buildContentLayout(HostViewContext hostContext) {
        Intrinsics.checkNotNullParameter(hostContext, "<this>");
        int borderWidth = DensityUtils.dpToPx(1, HostViewContexts.contextOf(hostContext));
        int horizontalPadding = DensityUtils.dpToPx(16, HostViewContexts.contextOf(hostContext));
        // Used only as the text's top and bottom padding; the text size is set separately.
        int textSize = DensityUtils.dpToPx(24, HostViewContexts.contextOf(hostContext));
        View divider = createDivider(hostContext, borderWidth);
        // Two separate divider views are needed because a View can have only one parent.
        View divider2 = createDivider(hostContext, borderWidth);
        Context baseCtx = HostViewContexts.contextOf(hostContext);
        TextView textView = new TextView(baseCtx);
        textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // 17 is Gravity.CENTER, which centers the text both horizontally and vertically.
        textView.setGravity(17);
        textView.setPadding(horizontalPadding, textSize, horizontalPadding, textSize);
        // The one-argument setTextSize takes sp, so this means 16sp rather than pixels.
        textView.setTextSize(16.0f);
        textView.setText(FieldRegistry.INSTANCE.headline().getResourceId());
        ColorResource textColor = Labels.INSTANCE.textColor();
        Context ctx = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        textView.setTextColor(textColor.getColor(ctx));
        Context baseCtx2 = HostViewContexts.contextOf(hostContext);
        LinearLayout container = new LinearLayout(baseCtx2);
        container.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // 1 is VERTICAL, which stacks divider, text and divider from top to bottom.
        container.setOrientation(1);
        container.addView(divider);
        container.addView(textView);
        container.addView(divider2);
        return container;
    }

    /**
     * Full-width line of the given pixel height in the divider color; buildContentLayout passes
     * 1dp.
     */
    public static final View createDivider(HostViewContext hostContext, int height) {
        Intrinsics.checkNotNullParameter(hostContext, "<this>");
        Context baseCtx = HostViewContexts.contextOf(hostContext);
        View view = new View(baseCtx);
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
        ColorResource dividerColor = Labels.INSTANCE.dividerColor();
        Context ctx = view.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        view.setBackgroundColor(dividerColor.getColor(ctx));
        return view;
    }
}
