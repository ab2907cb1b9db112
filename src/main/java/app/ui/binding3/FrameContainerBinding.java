/*
 * Inflates and binds a relative layout that holds a frame container and a nested constraint
 * screen, which in turn holds the action bar, so one bind call walks three levels of required
 * views. A missing view at any level throws a NullPointerException naming that view's resource.
 * inflate creates the layout and then hands it to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.row.LayoutIds;
import app.ui.row.ViewIds;

public final class FrameContainerBinding implements ViewBinding {
    private final RelativeLayout root;

    public final FrameLayout container;

    public final ConstraintScreenBinding contentBinding;

    private FrameContainerBinding(final RelativeLayout rootView, final FrameLayout container, final ConstraintScreenBinding contentBinding) {
        this.root = rootView;
        this.container = container;
        this.contentBinding = contentBinding;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static FrameContainerBinding bind(final View rootView) {
        // As in the other bindings, id always holds the last id looked up, so the error names the
        // view that was absent; e.g. a missing nested screen reports thirdId.
        int id = ViewIds.secondId;
        final FrameLayout container = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = ViewIds.thirdId;
            final View contentBinding = ViewBindings.findChildViewById(rootView, id);
            if (contentBinding != null) {
                // Binding the nested screen may throw in turn for its own missing views, before
                // this object is built.
                final ConstraintScreenBinding binding = ConstraintScreenBinding.bind(contentBinding);
                return new FrameContainerBinding((RelativeLayout)rootView, container, binding);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FrameContainerBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout's own root. It
        // is added to parent afterward only when asked, so parent must be non-null in that case,
        // and bind always runs on the root.
        final View root = inflater.inflate(LayoutIds.rowLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
