/*
 * Binds the screen layout: a LinearLayout root holding a button, an input sub-layout and a
 * progress-input sub-layout, each wrapped in its own binding. The constructor also publishes
 * aliases for the same objects and builds a CodeFieldBinding from the progress layout's EditText
 * and an error view found under the root.
 */
package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resids.LayoutIds;
import app.resids.ViewIds;

public final class LayoutBinding implements ViewBinding {
    private final LinearLayout root;
    public final Button button;
    public final InputBinding inputBinding;
    public final ProgressInputBinding progressBinding;

    /** The same views under the names the code-input screen uses, and the code field's error. */
    public final InputBinding textField;
    public final CodeFieldBinding codeField;
    public final Button submitButton;

    private LayoutBinding(
            final LinearLayout root,
            final Button button,
            final InputBinding inputBinding,
            final ProgressInputBinding progressBinding
    ) {
        this.root = root;
        this.button = button;
        this.inputBinding = inputBinding;
        this.progressBinding = progressBinding;
        this.textField = inputBinding;
        // The error view is looked up with findViewById outside bind's checks, so it comes back
        // null if the root lacks it.
        this.codeField = new CodeFieldBinding(progressBinding.input, root.findViewById(com.fenlazo.R.id.codeError));
        this.submitButton = button;
    }

    /**
     * id always holds the last ID looked up, so the exception names the first missing view; for
     * example, a found button with no input layout reports ViewIds.inputLayout. The nested binds
     * throw their own exceptions for missing inner views.
     */
    public static LayoutBinding bind(final View view) {
        int id = ViewIds.button;
        final Button button = (Button) ViewBindings.findChildViewById(view, id);

        if (button != null) {
            id = ViewIds.inputLayout;
            final View first = ViewBindings.findChildViewById(view, id);

            if (first != null) {
                final InputBinding inputBinding = InputBinding.bind(first);
                id = ViewIds.progressLayout;
                final View second = ViewBindings.findChildViewById(view, id);

                if (second != null) {
                    final ProgressInputBinding progressBinding = ProgressInputBinding.bind(second);
                    return new LayoutBinding((LinearLayout) view, button, inputBinding, progressBinding);

                }
            }
        }

        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    public static LayoutBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final boolean attachToParent
    ) {
        // The inflater never attaches; addView below does, so parent must be non-null when
        // attachToParent is true.
        final View root = inflater.inflate(LayoutIds.screenLayoutId, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
