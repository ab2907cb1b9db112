/*
 * Binds a constraint layout root by finding one child by fourthId and binding that child as an
 * action bar, so the action bar's own checks run on it.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.row.ViewIds;

public final class ConstraintScreenBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ActionBarBinding contentBinding;

    private ConstraintScreenBinding(final ConstraintLayout rootView, final ActionBarBinding contentBinding) {
        this.root = rootView;
        this.contentBinding = contentBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ConstraintScreenBinding bind(final View rootView) {
        final int id = ViewIds.fourthId;
        final View contentBinding = ViewBindings.findChildViewById(rootView, id);
        // A missing child throws here with its resource name. A child that is present but lacks
        // the action bar's buttons or title fails inside ActionBarBinding.bind instead.
        if (contentBinding == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final ActionBarBinding binding = ActionBarBinding.bind(contentBinding);
        // The root is cast to ConstraintLayout without a type check.
        return new ConstraintScreenBinding((ConstraintLayout)rootView, binding);
    }
}
