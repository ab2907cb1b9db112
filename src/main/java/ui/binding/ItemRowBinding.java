/*
 * Binds a row layout whose LinearLayout root holds two AppCompatImageView icons and a TextView,
 * found by ID in the order slide, squirrel, title. inflate builds the row from slideLayoutId and
 * hands it to bind. bind either returns a binding with every field non-null or throws with the
 * resource name of the first missing child.
 */
package ui.binding;

import app.onboarding.LayoutIds;
import app.onboarding.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView slide;
    public final AppCompatImageView squirrel;
    public final TextView title;

    private ItemRowBinding(LinearLayout rootView, AppCompatImageView startIcon, AppCompatImageView endIcon, TextView label) {
        this.rootView = rootView;
        this.slide = startIcon;
        this.squirrel = endIcon;
        this.title = label;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemRowBinding bind(View view) {
        // viewId is updated before each lookup so the exception below names exactly the missing
        // child. With slide and squirrel found but no title, the message names titleId's resource.
        int viewId = ViewIds.slideId;
        AppCompatImageView startIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
        if (startIcon != null) {
            viewId = ViewIds.squirrelId;
            AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, viewId);
            if (endIcon != null) {
                viewId = ViewIds.titleId;
                TextView label = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (label != null) {
                    // Casting the root to LinearLayout fails with ClassCastException if the row
                    // layout's root is another type.
                    return new ItemRowBinding((LinearLayout) view, startIcon, endIcon, label);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup view, boolean z) {
        // Inflating with attachToRoot false returns the row itself, which bind needs as its root.
        // The parent only supplies layout parameters, and the row is added to it only when z is
        // true.
        View inflate = inflater.inflate(LayoutIds.slideLayoutId, view, false);
        if (z) {
            view.addView(inflate);
        }
        return bind(inflate);
    }
}
