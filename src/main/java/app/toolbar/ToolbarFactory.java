package app.toolbar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.lifecycle.LifecycleBinder;
import app.registry.Labels;
import schedulers.AppSchedulers;
import unnamed.DensityUtils;

/** The screens' top bar: a 56 dp strip under the status bar holding a row or a column of rows. */
public abstract class ToolbarFactory {
    public static View create(HostViewContext host, View content) {
        FrameLayout bar = new FrameLayout(HostViewContexts.contextOf(host));
        bar.setBackgroundColor(Labels.backgroundColor().getColor(bar.getContext()));
        bar.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(56, bar.getContext())));
        // The bar reaches under the status bar, so its content is pushed down by the top inset.
        LifecycleBinder.bind(AppSchedulers.INSTANCE.getTopInset(), host.getLifecycle(), null,
                inset -> { bar.setPadding(0, (Integer) inset, 0, 0); return kotlin.Unit.INSTANCE; });
        return bar;
    }

    /** Rows stacked one over the other; callers show one and hide the rest. */
    public static LinearLayout column(HostViewContext host, View... rows) {
        LinearLayout column = new LinearLayout(HostViewContexts.contextOf(host));
        column.setOrientation(LinearLayout.VERTICAL);
        for (View row : rows) {
            column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return column;
    }

    /** An icon the caller makes clickable. */
    public static ImageButton createTouchTarget(HostViewContext host, Drawable icon) {
        ImageButton button = ToolbarConfig.iconButton(host, null);
        button.setImageDrawable(icon);
        return button;
    }
}
