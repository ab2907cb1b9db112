/*
 * Binds a ConstraintLayout root with two FrameLayout children. inflate builds the layout and
 * delegates to bind, which returns a binding only when both children are found.
 */
package app.databinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FramePairBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final FrameLayout first;
    public final FrameLayout second;

    private FramePairBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2) {
        this.root = constraintLayout;
        this.first = frameLayout;
        this.second = frameLayout2;
    }

    /**
     * Inflating with attachToRoot false and adding the view afterwards means bind always receives
     * the layout's root. Passing z as true requires a non-null viewGroup.
     */
    public static FramePairBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.layout_control_panel, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FramePairBinding bind(View view) {
        // frameFirst is checked before frameSecond, and i tracks the id under lookup, so when both
        // are absent the error names frameFirst.
        int i = ViewIds.frameFirst;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = ViewIds.frameSecond;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, i);
            if (frameLayout2 != null) {
                // The root is cast to ConstraintLayout, so any other root type fails with
                // ClassCastException.
                return new FramePairBinding((ConstraintLayout) view, frameLayout, frameLayout2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
