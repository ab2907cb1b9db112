/*
 * Binds a LinearLayout holding two AppCompatButtons and an AppCompatTextView to typed fields.
 * inflate creates the view from the buttons_text layout and passes it to bind. bind looks up each
 * child by id and fails fast if any is absent. getRoot returns that same LinearLayout so the
 * caller can place it on screen.
 */
package app.bindings;

import com.fenlazo.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

public final class ButtonsTextBinding implements ViewBinding {
    public final AppCompatButton firstButton;
    public final AppCompatTextView label;
    public final AppCompatButton secondButton;
    private final LinearLayout rootView;

    private ButtonsTextBinding(LinearLayout rootView, AppCompatButton firstButton, AppCompatTextView label, AppCompatButton secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.label = label;
        this.secondButton = secondButton;
    }

    public static ButtonsTextBinding bind(View view) {
        // id is reused for each lookup, so the exception reports the first id not found; for
        // example, if firstButton is found but the label is not, id holds R.id.buttonsLabel when
        // the throw is reached.
        int id = R.id.firstButton;
        AppCompatButton firstButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = R.id.buttonsLabel;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {
                id = R.id.secondButton;
                AppCompatButton secondButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (secondButton != null) {
                    // The bound view must itself be a LinearLayout, or this cast throws a
                    // ClassCastException.
                    return new ButtonsTextBinding((LinearLayout) view, firstButton, label, secondButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ButtonsTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.buttons_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
