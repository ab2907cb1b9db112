/*
 * Binds a LinearLayout root to its required EditText and ProgressBar children.
 */
package app.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.ViewIds;

public final class ProgressInputBinding implements ViewBinding {
    private final LinearLayout root;
    public final EditText input;
    public final ProgressBar progressBar;

    private ProgressInputBinding(
            final LinearLayout root,
            final EditText input,
            final ProgressBar progressBar
    ) {
        this.root = root;
        this.input = input;
        this.progressBar = progressBar;
    }

    /**
     * Looks up the input, then the progress bar; id is updated before each lookup, so the thrown
     * NullPointerException names whichever is missing first. Example: an input present with no
     * ViewIds.progress child reports the progress ID. Children of the wrong type throw
     * ClassCastException instead.
     */
    public static ProgressInputBinding bind(final View view) {
        int id = ViewIds.input;
        final EditText input = (EditText) ViewBindings.findChildViewById(view, id);

        if (input != null) {
            id = ViewIds.progress;
            final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);

            if (progressBar != null) {
                // The root itself must be a LinearLayout.
                return new ProgressInputBinding((LinearLayout) view, input, progressBar);
            }
        }

        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
