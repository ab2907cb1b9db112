package app.ui.child;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.ActionItem;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import com.fenlazo.R;

/** The view of a root child that is one action: its title (an error's message) over a button that runs it. */
public abstract class ChildViewFactory {
    public static View create(HostViewContext host, ActionItem item) {
        LinearLayout column = new LinearLayout(HostViewContexts.contextOf(host));
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        column.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        TextView title = new TextView(column.getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(item.getTitle());
        Button button = new Button(column.getContext());
        button.setText(R.string.retry_button);
        button.setOnClickListener(view -> item.run());
        column.addView(title);
        column.addView(button);
        return column;
    }
}
