/*
 * Binds a LinearLayout root to its required EditText child, failing fast when the child is
 * missing.
 */
package app.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.ViewIds;

public final class InputBinding implements ViewBinding {
    private final LinearLayout root;
    public final EditText input;

    private InputBinding(final LinearLayout root, final EditText input) {
        this.root = root;
        this.input = input;
    }

    /**
     * The view must be a LinearLayout containing a ViewIds.input child of type EditText; a wrong
     * type throws ClassCastException, and a missing child throws NullPointerException naming the
     * resource.
     */
    public static InputBinding bind(final View view) {
        int id = ViewIds.input;
        final EditText input = (EditText) ViewBindings.findChildViewById(view, id);
        if (input == null) {
            String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        return new InputBinding((LinearLayout) view, input);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
