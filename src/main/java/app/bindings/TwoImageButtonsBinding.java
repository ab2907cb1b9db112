/*
 * Gives typed access to the two AppCompatImageButtons inside a LinearLayout built from the
 * two_image_buttons layout. inflate creates the view, optionally adds it to the parent, and calls
 * bind, which resolves both buttons by id; a binding is only returned when both are found.
 */
package app.bindings;

import com.fenlazo.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

public final class TwoImageButtonsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageButton firstButton;
    public final AppCompatImageButton secondButton;

    private TwoImageButtonsBinding(LinearLayout rootView, AppCompatImageButton firstButton, AppCompatImageButton secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public static TwoImageButtonsBinding bind(View view) {
        // Lookups run in order, first then second, and id keeps the id last tried, so the
        // NullPointerException names whichever button was missing first.
        int id = R.id.firstImageButton;
        AppCompatImageButton firstButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = R.id.secondImageButton;
            AppCompatImageButton secondButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                return new TwoImageButtonsBinding((LinearLayout) view, firstButton, secondButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static TwoImageButtonsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.two_image_buttons, viewGroup, false);
        if (attachToParent) {
            // The view is added only after inflation, so bind always receives the layout root and
            // never the parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
