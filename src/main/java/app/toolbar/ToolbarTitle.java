/*
 * Builds the toolbar's title view in code from a host and a string resource; the caller adds the
 * returned view to the toolbar.
 */
package app.toolbar;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.Labels;
import dev.icerock.moko.resources.StringResource;

/** The toolbar's title: one line that takes the room the buttons leave. */
public abstract class ToolbarTitle {
    public static TextView create(HostViewContext host, StringResource title) {
        AppCompatTextView text = new AppCompatTextView(HostViewContexts.contextOf(host));
        text.setText(title.getResourceId());
        text.setTextSize(20);
        text.setTextColor(Labels.textColor().getColor(text.getContext()));
        text.setSingleLine(true);
        // With a single line and an end ellipsis, a title too long for the space left is cut short
        // instead of wrapping.
        text.setEllipsize(TextUtils.TruncateAt.END);
        return text;
    }
}
