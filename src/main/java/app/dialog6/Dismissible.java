/*
 * Dialog component that can be closed through dismiss.
 */
package app.dialog6;

import app.dialog.DialogComponent;

public interface Dismissible extends DialogComponent {
    void dismiss();
}
