package dialog;

import app.dialog.DialogComponent;

/**
 * A dialog that offers one choice among items; app.dialog6.SelectDialog is its full contract.
 */
public interface SingleChoiceComponent extends DialogComponent {
}
