/*
 * Holds the code screen's input field and its error view together.
 */
package app.views;

import android.view.View;
import android.widget.EditText;

/** The code field of the code-input screen: its input (progressLayout's) and the error below it. */
public final class CodeFieldBinding {
    /**
     * Public and final: readers take the views directly, and the references never change.
     */
    public final EditText input;
    public final View error;

    public CodeFieldBinding(final EditText input, final View error) {
        this.input = input;
        this.error = error;
    }
}
