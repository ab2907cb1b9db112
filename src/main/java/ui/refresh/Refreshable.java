/*
 * Combines Dismissible and DialogComponent with a parameterless refresh operation.
 */
package ui.refresh;

import app.dialog.DialogComponent;
import app.dialog6.Dismissible;

public interface Refreshable extends Dismissible, DialogComponent {
    void refresh();
}
