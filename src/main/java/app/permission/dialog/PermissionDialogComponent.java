/*
 * Adds the dialog's own actions, dismiss and openPrivacy, to those of DialogComponent.
 */
package app.permission.dialog;

import app.dialog.DialogComponent;

/**
 * The dialog of the location-permission screen.
 */
public interface PermissionDialogComponent extends DialogComponent {
    void dismiss();

    void openPrivacy();
}
