package app.toolbar;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import dev.icerock.moko.resources.StringResource;

/** The toolbar's one-line search field. */
public abstract class EditTextFactory {
    public static EditText createEditText(HostViewContext host, StringResource hint, String text) {
        AppCompatEditText edit = new AppCompatEditText(HostViewContexts.contextOf(host));
        edit.setSingleLine(true);
        edit.setBackground(null);
        if (hint != null) edit.setHint(hint.getResourceId());
        edit.setText(text);
        return edit;
    }
}
