/*
 * Holds typed references to a CoordinatorLayout root and three FrameLayout children of one
 * inflated layout. inflate builds the view tree and passes it to bind, which looks up each child
 * by id and constructs the binding only once all three are found.
 */
package app.databinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorFramesBinding implements ViewBinding {
    private final CoordinatorLayout root;
    public final FrameLayout first;
    public final FrameLayout second;
    public final FrameLayout third;

    private CoordinatorFramesBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3) {
        this.root = coordinatorLayout;
        this.first = frameLayout;
        this.second = frameLayout2;
        this.third = frameLayout3;
    }

    /**
     * The layout is inflated with attachToRoot false, so bind always receives the layout's own
     * root. When z is true the root is then added to viewGroup, which must be non-null in that
     * case.
     */
    public static CoordinatorFramesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.layout_message_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    public static CoordinatorFramesBinding bind(View view) {
        // i always holds the id being looked up, so the exception below names the first child that
        // was not found. For example, if first and second exist but third does not, the message
        // names ViewIds.third.
        int i = ViewIds.coordinatorFirst;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = ViewIds.coordinatorSecond;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, i);
            if (frameLayout2 != null) {
                i = ViewIds.third;
                FrameLayout frameLayout3 = ViewBindings.findChildViewById(view, i);
                if (frameLayout3 != null) {
                    // The root itself is cast, so a root that is not a CoordinatorLayout fails
                    // with ClassCastException rather than the missing-view exception.
                    return new CoordinatorFramesBinding((CoordinatorLayout) view, frameLayout, frameLayout2, frameLayout3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
