/*
 * Builds an error view in code: a vertical layout holding the item's title and a retry button that
 * runs the item.
 */
package app.ui.child;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.ActionItem;
import app.host.HostViewContext;
import app.host.HostViewContexts;

/**
 * The view of an {@link ActionItem}, as an error with its retry: the item's title above a button
 * that runs it.
 */
public abstract class ChildViewFactory {
    public static View create(HostViewContext host, ActionItem component) {
        LinearLayout root = new LinearLayout(HostViewContexts.contextOf(host));
        root.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT, so the layout fills its parent in both directions.
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        TextView title = new TextView(root.getContext());
        title.setText(component.getTitle());
        Button retry = new Button(root.getContext());
        retry.setText(com.fenlazo.R.string.retry_label);
        retry.setOnClickListener(v -> component.run());
        // The views are added in this order, so the title sits above the button.
        root.addView(title);
        root.addView(retry);
        return root;
    }
}
