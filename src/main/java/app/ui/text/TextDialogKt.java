package app.ui.text;

import android.app.Dialog;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.dialog6.TextDialog;
import app.host.HostViewContext;
import app.host.HostViewContexts;

/**
 * The dialog of a {@link TextDialog}: a field holding its text; OK hands the edited text back,
 * closing it by any way dismisses the component. Written from its caller (TransitViewFactory).
 */
public abstract class TextDialogKt {
    public static final Dialog createTextDialog(HostViewContext host, TextDialog dialog) {
        EditText field = new EditText(HostViewContexts.contextOf(host));
        field.setText(dialog.getText());
        AlertDialog alert = new AlertDialog.Builder(HostViewContexts.contextOf(host))
                .setView(field)
                .setPositiveButton(android.R.string.ok, (d, which) -> dialog.setText(field.getText().toString()))
                .create();
        alert.setOnDismissListener(d -> dialog.dismiss());
        alert.show();
        return alert;
    }
}
