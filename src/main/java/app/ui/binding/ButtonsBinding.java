/*
 * Binds a RelativeLayout holding two buttons found by id into one object whose getRoot returns
 * that layout. bind checks the first button and then the second, and the first one absent ends the
 * lookup with a NullPointerException naming its resource id. Unlike the other bindings here it has
 * no inflate method, so callers pass a view that is already inflated.
 */
package app.ui.binding;

import com.fenlazo.R;


import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonsBinding implements ViewBinding {
    public final Button firstButton;
    private final RelativeLayout root;
    public final Button secondButton;

    private ButtonsBinding(RelativeLayout root, Button firstButton, Button secondButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override // viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static ButtonsBinding bind(View view) {
        int id = R.id.firstButton;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.secondButton;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                return new ButtonsBinding((RelativeLayout) view, button, button2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
