/*
 * Binds a ConstraintLayout with five FloatingActionButtons, an AppCompatButton and a nested
 * FabPairBinding found under ViewIds.content. inflate creates the tree and passes it to bind,
 * which resolves each child in a fixed order. bind nests FabPairBinding, which in turn nests
 * ImageButtonBinding, so a single bind call checks three levels of the layout. A missing view at
 * any of these levels ends in a NullPointerException naming that view's id.
 */
package app.databinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabPanelBinding implements ViewBinding {
    public final AppCompatButton action;
    public final FloatingActionButton control;
    public final FloatingActionButton dialog;
    public final FloatingActionButton list;
    public final FloatingActionButton overlay;
    public final FloatingActionButton sheet;
    public final FabPairBinding rating;
    private final ConstraintLayout root;

    /**
     * Parameter order differs from field declaration order. The buttons are assigned as control,
     * list, dialog, overlay, sheet, matching the order in which bind passes them.
     */
    private FabPanelBinding(ConstraintLayout constraintLayout, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton2, FloatingActionButton floatingActionButton3, FloatingActionButton floatingActionButton4, FloatingActionButton floatingActionButton5, AppCompatButton appCompatButton, FabPairBinding fabPairBinding) {
        this.root = constraintLayout;
        this.control = floatingActionButton;
        this.list = floatingActionButton2;
        this.dialog = floatingActionButton3;
        this.overlay = floatingActionButton4;
        this.sheet = floatingActionButton5;
        this.action = appCompatButton;
        this.rating = fabPairBinding;
    }

    /**
     * attachToRoot false keeps the returned root as the inflated layout itself. With z true the
     * root is added to viewGroup afterward, so viewGroup must be non-null then.
     */
    public static FabPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.layout_sheet, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FabPanelBinding bind(View view) {
        // Lookups run control, list, dialog, overlay, sheet, action, content, and i is reassigned
        // before each one. For example, a missing overlay leaves i at ViewIds.overlay, and the
        // exception below reports it.
        int i = ViewIds.control;
        FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(view, i);
        if (floatingActionButton != null) {
            i = ViewIds.list;
            FloatingActionButton floatingActionButton2 = ViewBindings.findChildViewById(view, i);
            if (floatingActionButton2 != null) {
                i = ViewIds.dialog;
                FloatingActionButton floatingActionButton3 = ViewBindings.findChildViewById(view, i);
                if (floatingActionButton3 != null) {
                    i = ViewIds.overlay;
                    FloatingActionButton floatingActionButton4 = ViewBindings.findChildViewById(view, i);
                    if (floatingActionButton4 != null) {
                        i = ViewIds.sheet;
                        FloatingActionButton floatingActionButton5 = ViewBindings.findChildViewById(view, i);
                        if (floatingActionButton5 != null) {
                            i = ViewIds.action;
                            AppCompatButton appCompatButton = ViewBindings.findChildViewById(view, i);
                            if (appCompatButton != null) {
                                i = ViewIds.content;
                                View findViewById = ViewBindings.findChildViewById(view, i);
                                if (findViewById != null) {
                                    // The view under ViewIds.content is bound as a FabPairBinding
                                    // only here, after every other lookup succeeded, so failures
                                    // in its nested levels surface after this level's checks.
                                    return new FabPanelBinding((ConstraintLayout) view, floatingActionButton, floatingActionButton2, floatingActionButton3, floatingActionButton4, floatingActionButton5, appCompatButton, FabPairBinding.bind(findViewById));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
