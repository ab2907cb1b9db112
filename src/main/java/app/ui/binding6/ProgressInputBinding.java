/*
 * Wraps a LinearLayout root that must contain an EditText and a ProgressBar, both found by id.
 * bind looks up both views and throws at once when either is absent.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ui.pin.PinIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressInputBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText editText;

    public final ProgressBar progressBar;

    private ProgressInputBinding(LinearLayout rootView, EditText editText, ProgressBar progressBar) {
        this.rootView = rootView;
        this.editText = editText;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ProgressInputBinding bind(View rootView) {

        // id is reassigned before each lookup, so the error path below reports whichever view was
        // missing.
        int id = PinIds.backButton;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (editText != null) {

            id = PinIds.actionButton;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {

                // The cast throws ClassCastException if the root is not a LinearLayout.
                return new ProgressInputBinding(
                        (LinearLayout) rootView,
                        editText,
                        progressBar
                );
            }
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }



   }
