/*
 * Wraps a LinearLayout root and its RatingBar child. inflate creates the tree from the rating bar
 * layout, and bind locates the child by id or throws.
 */
package app.binding3;

import app.activity.LayoutIds;
import app.activity.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public final class RatingBarBinding implements ViewBinding {
    /** The view this {@code RatingBarBinding} corresponds to. */
    private final LinearLayout rootView;
    public final RatingBar ratingBar;
    private RatingBarBinding(LinearLayout rootView, RatingBar ratingBar) {
        this.rootView = rootView; this.ratingBar = ratingBar;
    }

    @Override
    public LinearLayout getRoot() {
return rootView;
}
    public static RatingBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.ratingBarLayout, parent, false);
        // The parent must be non-null here. Inflation above passed false, so the view is added
        // exactly once.
        if (attachToParent) {
            parent.addView(root);
        }
return bind(root);
    }
    /**
     * Throws NullPointerException naming the resource when the rating bar id is absent under
     * rootView. A root that is not a LinearLayout fails the cast.
     */
    public static RatingBarBinding bind(View rootView) {
        int id = ViewIds.ratingBar;
RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
if (ratingBar == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
return new RatingBarBinding((LinearLayout) rootView, ratingBar);
}}
