/*
 * Binds the root of a coordinator layout to its three required FrameLayout children and exposes
 * them as public fields. bind looks up each child by ID in turn and fails fast on the first absent
 * one. inflate builds the view tree from LayoutIds.layoutNavigationBar, attaches it only if asked,
 * then hands the new root to bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.widget.LayoutIds;
import app.ui.widget.ViewIds;

public final class CoordinatorBinding implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;
    public final FrameLayout firstContainer;
    public final FrameLayout secondContainer;
    public final FrameLayout thirdContainer;

    private CoordinatorBinding(CoordinatorLayout rootView, FrameLayout badgeView, FrameLayout tagView, FrameLayout cancelButton) {
        this.rootView = rootView;
        this.firstContainer = badgeView;
        this.secondContainer = tagView;
        this.thirdContainer = cancelButton;
    }

    public static CoordinatorBinding bind(View rootView) {
        // i always holds the ID tried last, so a failed lookup is reported by that exact ID; a
        // layout without tagView reports tagView even though badgeView was found.
        int i = ViewIds.badgeView;
        FrameLayout firstContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (firstContainer != null) {
            i = ViewIds.tagView;
            FrameLayout secondContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (secondContainer != null) {
                i = ViewIds.cancelButton;
                FrameLayout thirdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                if (thirdContainer != null) {
                    // The cast throws ClassCastException if rootView is not a CoordinatorLayout.
                    return new CoordinatorBinding((CoordinatorLayout) rootView, firstContainer, secondContainer, thirdContainer);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CoordinatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets bind run on the inflated root itself rather
        // than on parent; a true flag with a null parent throws at addView.
        View root = inflater.inflate(LayoutIds.layoutNavigationBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
