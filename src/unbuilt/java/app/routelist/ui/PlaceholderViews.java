/*
 * Builds in code, without inflation, a full-size RelativeLayout holding one centered TextView. The
 * TextView shows the placeholder string from FieldRegistry in the label text color from Labels.
 */
package app.routelist.ui;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.FieldRegistry;
import app.registry.Labels;
import app.theme.ColorProvider;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/** Mərkəzdə mətn göstərən sadə placeholder view-u. */
public abstract class PlaceholderViews {

    /**
     * Mərkəzə düzülmüş mətnlə RelativeLayout qurur və mətnə tema rəngini tətbiq edir.
     */
    public static final View buildPlaceholderView(HostViewContext hostContext) {
        Intrinsics.checkNotNullParameter(hostContext, "<this>");

        RelativeLayout container = new RelativeLayout(HostViewContexts.contextOf(hostContext));
        // -1 is MATCH_PARENT, so the container fills its parent in both width and height.
        container.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

        TextView label = new TextView(container.getContext());
        // -2 is WRAP_CONTENT, so the label sizes to its text, and CENTER_IN_PARENT then places it
        // in the middle of the container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        label.setLayoutParams(params);
        label.setText(FieldRegistry.INSTANCE.getStrings().getPlaceholderText());

        ColorProvider labelColor = Labels.INSTANCE.getTextColor();
        Context ctx = label.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        // The color provider is resolved against the label's own context, so the color follows
        // whatever theme applies to that view.
        label.setTextColor(labelColor.resolve(ctx));

        container.addView(label);
        return container;
    }
}
