/*
 * Builds a dialog for a component that only reports being busy: an indeterminate spinner with no
 * buttons, whose dismissal calls the component's dismiss.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import net.ralnodor.BaseView;

/** The dialog of a city component that has nothing to show but that it is busy: a spinner the user may close. */
public abstract class AlertDialogs {
    public static Dialog createAlertDialog(HostViewContext host, BaseView component) {
        AlertDialog dialog = new AlertDialog.Builder(HostViewContexts.contextOf(host))
                .setView(new ProgressBar(HostViewContexts.contextOf(host)))
                .create();
        // Closing the dialog by any route tells the component.
        dialog.setOnDismissListener(it -> component.dismiss());
        // Shown before returning, so the caller gets a dialog already on screen and keeps the
        // reference only to close it later.
        dialog.show();
        return dialog;
    }
}
