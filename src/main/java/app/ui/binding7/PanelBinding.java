/*
 * Holds typed references to the views of one panel layout: a constraint-layout root with two text
 * views, two buttons and two guidelines. bind looks each child up by id and fails fast naming the
 * first missing one; inflate creates the layout and then binds it.
 */
package app.ui.binding7;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.component.LayoutIds;
import app.ui.component.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

@SuppressWarnings("NullableProblems")
public final class PanelBinding
        implements ViewBinding {

    /**
     * Private and reachable only through getRoot, unlike the public child fields.
     */
    private final ConstraintLayout rootView;
    public final Button cancelButton;
    public final TextView titleView;
    public final Button confirmButton;
    public final TextView messageView;
    public final Guideline startGuideline;
    public final Guideline endGuideline;


    private PanelBinding(final ConstraintLayout rootView, final TextView titleView, final Guideline startGuideline,
                         final Guideline endGuideline, final Button confirmButton, final Button cancelButton,
                         final TextView messageView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageView = messageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PanelBinding bind(final View rootView) {

        // id is reassigned before each lookup, so after a failed lookup it still holds the id that
        // was not found, and the error below names it.
        int id;
        id = ViewIds.primaryButtonId;
        // Lookups run in a fixed order and stop at the first null; each field receives the view
        // found under the id just above it, for example titleView under primaryButtonId.
        final TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if ((titleView) != null) {

            id = ViewIds.secondaryButtonId;
            final Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if ((startGuideline) != null) {

                id = ViewIds.titleId;
                final Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                if ((endGuideline) != null) {

                    id = ViewIds.subtitleId;
                    final Button confirmButton = ViewBindings.findChildViewById(rootView, id);
                    if ((confirmButton) != null) {

                        id = ViewIds.footerId;
                        final Button cancelButton = ViewBindings.findChildViewById(rootView, id);
                        if ((cancelButton) != null) {

                            id = ViewIds.closeButtonId;
                            final TextView messageView = ViewBindings.findChildViewById(rootView, id);
                            if ((messageView) != null) {

                                // The root itself is cast, so a root that is not a
                                // ConstraintLayout throws ClassCastException even when every child
                                // is found.
                                return new PanelBinding(
                                        (ConstraintLayout) rootView,
                                        titleView,
                                        startGuideline,
                                        endGuideline,
                                        confirmButton,
                                        cancelButton,
                                        messageView
                                );

                            }

                        }

                    }

                }

            }

        }

        // Reached only when some lookup returned null; turns the numeric id into its resource name
        // for the message.
        final String missingId = (rootView).getResources().getResourceName((id));
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    public static PanelBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
                                       final boolean attachToParent) {
        // Inflating with attach false and adding by hand keeps root as the inflated layout rather
        // than the parent, which bind needs. A true flag with a null parent fails in addView.
        final View root = inflater.inflate(LayoutIds.itemLayout, parent, false);
        if ((attachToParent)) {
            parent.addView(root);
        }
        return bind(root);
    }

}
