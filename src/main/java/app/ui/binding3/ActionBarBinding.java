/*
 * Binds an inflated linear layout to three required children found by id under the given root: a
 * back image button, an action button and a title text view. bind checks them in a fixed order and
 * stops at the first one missing, throwing a NullPointerException that names that view's resource.
 * On success it keeps the views in public final fields for direct use.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.row.ViewIds;

public final class ActionBarBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatImageButton backButton;

    public final AppCompatButton actionButton;

    public final TextView titleText;

    private ActionBarBinding(final LinearLayout rootView, final AppCompatImageButton backButton, final AppCompatButton actionButton, final TextView titleText) {
        this.root = rootView;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActionBarBinding bind(final View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the id that was not
        // found; e.g. if the action button is missing, id is fifthId when the message is built.
        int id = ViewIds.firstId;
        final AppCompatImageButton backButton = (AppCompatImageButton)ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = ViewIds.fifthId;
            final AppCompatButton actionButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = ViewIds.sixthId;
                final TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    // The root is cast without a check, so a root that is not a LinearLayout
                    // throws ClassCastException here instead of the missing-view error.
                    return new ActionBarBinding((LinearLayout)rootView, backButton, actionButton, titleText);
                }
            }
        }
        // Reached by any failed lookup; getResourceName turns the id into a readable resource name
        // for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
