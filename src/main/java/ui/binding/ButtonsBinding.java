/*
 * Binds an inflated LinearLayout holding an indicators layout and two buttons, looking each child
 * up by ID in a fixed order. leftButton is found with nextButtonId and rightButton with
 * skipButtonId. The passed view itself becomes the root. A failed lookup stops binding and throws
 * with the missing ID's resource name.
 */
package ui.binding;

import app.onboarding.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout indicators;
    public final Button leftButton;
    public final Button rightButton;

    private ButtonsBinding(LinearLayout linearLayout, LinearLayout layout, Button leftButton, Button rightButton) {
        this.rootView = linearLayout;
        this.indicators = layout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ButtonsBinding bind(View view) {
        // viewId is reassigned before each lookup, so the exception names the first child not
        // found. For example, with indicators present but no nextButtonId child, the message names
        // that button's resource.
        int viewId = ViewIds.indicatorsId;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if (linearLayout != null) {
            viewId = ViewIds.nextButtonId;
            Button leftButton = (Button) ViewBindings.findChildViewById(view, viewId);
            if (leftButton != null) {
                viewId = ViewIds.skipButtonId;
                Button button = (Button) ViewBindings.findChildViewById(view, viewId);
                if (button != null) {
                    // The root is cast to LinearLayout, so a layout with another root type fails
                    // here with ClassCastException.
                    return new ButtonsBinding((LinearLayout) view, linearLayout, leftButton, button);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
