/*
 * Builds a dialog showing a component's title with one OK button that calls close; dismissal by
 * any route calls dismiss.
 */
package app.ui.dialog;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import net.ralnodor.ScreenView;

/** The dialog of a city component with a title: the title and a button that closes it. */
public abstract class ScreenDialogs {
    public static Dialog createScreenDialog(HostViewContext host, ScreenView component) {
        AlertDialog dialog = new AlertDialog.Builder(HostViewContexts.contextOf(host))
                .setTitle(component.getTitle())
                .setPositiveButton(android.R.string.ok, (it, which) -> component.close())
                .create();
        // Closing the dialog by any route tells the component.
        dialog.setOnDismissListener(it -> component.dismiss());
        // Shown before returning, so the caller receives a dialog already on screen. Tapping OK
        // can lead to both close and dismiss being called.
        dialog.show();
        return dialog;
    }
}
