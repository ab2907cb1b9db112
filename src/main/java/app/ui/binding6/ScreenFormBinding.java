/*
 * Binds a form layout whose LinearLayout root holds two buttons, an edit field and two nested
 * sections. Each nested section is bound through its own binding class. bind checks views in a
 * fixed order and stops at the first missing one. inflate builds the view tree from a layout id,
 * then binds it.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import ui.pin.LayoutIds;
import ui.pin.PinIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenFormBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button confirmButton;

    public final SearchBarBinding searchBar;

    public final ProgressInputBinding progressInput;

    public final AppCompatEditText inputField;

    public final Button cancelButton;

    private ScreenFormBinding(LinearLayout rootView, Button confirmButton, SearchBarBinding searchBar, ProgressInputBinding progressInput, AppCompatEditText inputField, Button cancelButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.searchBar = searchBar;
        this.progressInput = progressInput;
        this.inputField = inputField;
        this.cancelButton = cancelButton;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ScreenFormBinding bind(View rootView) {

        // Each lookup first stores its id in id, so the shared error path names the view that was
        // missing.
        int id = PinIds.closeButton;
        Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {

            id = PinIds.labelView;
            View labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView != null) {
                // The nested bind may throw its own missing-view error for a child of labelView
                // before the later views here are checked.
                SearchBarBinding searchBar = SearchBarBinding.bind(labelView);

                id = PinIds.pinView;
                View pinView = ViewBindings.findChildViewById(rootView, id);
                if (pinView != null) {
                    ProgressInputBinding progressInput = ProgressInputBinding.bind(pinView);

                    id = PinIds.pinField;
                    AppCompatEditText pinField = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                    if (pinField != null) {

                        id = PinIds.helpButton;
                        Button helpButton = (Button) ViewBindings.findChildViewById(rootView, id);
                        if (helpButton != null) {

                            // Field names differ from the ids used to find them: closeButton fills
                            // confirmButton and helpButton fills cancelButton.
                            return new ScreenFormBinding((LinearLayout) rootView, confirmButton, searchBar, progressInput, pinField, helpButton);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ScreenFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root itself rather than parent, which
        // bind needs as its root. Attaching is then done by hand.
        View root = inflater.inflate(LayoutIds.pinLayout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView fails.
            parent.addView(root);
        }
        return bind(root);
    }


}
