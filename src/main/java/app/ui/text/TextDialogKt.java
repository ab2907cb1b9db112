/*
 * Gives the dialog factories one Java name for a TextDialog's dialog, forwarding to
 * showTextInputDialog and returning its Dialog.
 */
package app.ui.text;

import android.app.Dialog;

import app.dialog6.TextDialog;
import app.dialog7.TextInputDialogKt;
import app.host.HostViewContext;

/**
 * The name the dialog factories (TransitViewFactory, app/ui/dialog/DialogViews, app/dialog/ChildViews) call the
 * dialog of a {@link TextDialog} by: the first commit's TextInputDialogKt.showTextInputDialog.
 */
public abstract class TextDialogKt {
    public static final Dialog createTextDialog(HostViewContext host, TextDialog dialog) {
        return TextInputDialogKt.showTextInputDialog(host, dialog);
    }
}
