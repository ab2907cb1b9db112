/*
 * Binds a LinearLayout root holding an image button, an inner LinearLayout and an image view. It
 * has no inflate; FabPairBinding calls bind on the panel view it found.
 */
package app.databinding;

import app.ui.ViewIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageButtonBinding implements ViewBinding {
    public final AppCompatImageButton button;
    public final LinearLayout container;
    public final AppCompatImageView imageView;
    private final LinearLayout root;

    private ImageButtonBinding(LinearLayout linearLayout, AppCompatImageButton appCompatImageButton, LinearLayout linearLayout2, AppCompatImageView appCompatImageView) {
        this.root = linearLayout;
        this.button = appCompatImageButton;
        this.container = linearLayout2;
        this.imageView = appCompatImageView;
    }

    /**
     * Lookups run button, container, imageView, and each must be non-null before the next is
     * tried. i keeps the current id, so the exception names the first missing child.
     */
    public static ImageButtonBinding bind(View view) {
        int i = ViewIds.button;
        AppCompatImageButton appCompatImageButton = ViewBindings.findChildViewById(view, i);
        if (appCompatImageButton != null) {
            i = ViewIds.container;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = ViewIds.imageView;
                AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    // The cast root is a separate LinearLayout from container, which is a child
                    // found by id.
                    return new ImageButtonBinding((LinearLayout) view, appCompatImageButton, linearLayout, appCompatImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
