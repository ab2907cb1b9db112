/*
 * Binds a ConstraintLayout root holding two FloatingActionButtons and a nested panel, which is
 * itself bound through ImageButtonBinding. There is no inflate here, so callers pass an already
 * inflated view to bind, as FabPanelBinding does.
 */
package app.databinding;

import app.ui.ViewIds;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabPairBinding implements ViewBinding {
    public final FloatingActionButton first;
    public final ImageButtonBinding panel;
    private final ConstraintLayout root;
    public final FloatingActionButton second;

    private FabPairBinding(ConstraintLayout constraintLayout, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton2, ImageButtonBinding imageButtonBinding) {
        this.root = constraintLayout;
        this.first = floatingActionButton;
        this.second = floatingActionButton2;
        this.panel = imageButtonBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FabPairBinding bind(View view) {
        // Children are looked up in the order fabFirst, fabSecond, panel. i tracks the current id,
        // so the thrown message names the first one missing.
        int i = ViewIds.fabFirst;
        FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(view, i);
        if (floatingActionButton != null) {
            i = ViewIds.fabSecond;
            FloatingActionButton floatingActionButton2 = ViewBindings.findChildViewById(view, i);
            if (floatingActionButton2 != null) {
                i = ViewIds.panel;
                View findViewById = ViewBindings.findChildViewById(view, i);
                if (findViewById != null) {
                    // ImageButtonBinding.bind runs only after all three lookups succeed. It can
                    // itself throw for a child missing inside the panel, and that child's id then
                    // appears in the message.
                    return new FabPairBinding((ConstraintLayout) view, floatingActionButton, floatingActionButton2, ImageButtonBinding.bind(findViewById));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
