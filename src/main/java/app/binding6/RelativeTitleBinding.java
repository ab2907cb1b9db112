/*
 * Wraps a card laid out in a RelativeLayout, exposing a title, an image, an action button, a
 * primary and a secondary text, and a nested GpsSchedule built from an included layout. inflate
 * creates the tree from the relative title layout, then bind resolves the children by id in a
 * fixed order and throws on the first one missing. Its shape matches RelativeItemBinding, except
 * that the title comes from the cardTitle id as an AppCompatTextView and the second text comes
 * from the secondaryText id.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.cityrow.GpsSchedule;
import app.ui3.LayoutIds;
import app.ui3.ViewIds;

public final class RelativeTitleBinding implements ViewBinding {

    private final CardView root;
    public final RelativeLayout container;

    public final AppCompatTextView title;

    public final AppCompatImageView image;

    /**
     * Holds the object returned by GpsSchedule.bind for the included root rather than a view.
     */
    public final GpsSchedule includedBinding;

    public final AppCompatImageButton action;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    private RelativeTitleBinding(
        CardView root,
        RelativeLayout container,
        AppCompatTextView title, 
        AppCompatImageView image, 
        GpsSchedule includedBinding, 
        AppCompatImageButton action,
        AppCompatTextView primaryText,
        AppCompatTextView secondaryText) {
        this.root = root;
        this.container = container;
        this.title = title;
        this.image = image;
        this.includedBinding = includedBinding;
        this.action = action;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Lookups are nested, so container, cardTitle, image, includedLayout, actionButton,
     * primaryText and secondaryText are tried in that order and the first null is the only id
     * reported. For example, a layout missing primaryText and secondaryText fails naming
     * primaryText.
     */
    public static RelativeTitleBinding bind(View view) {
        // id holds the view looked up last, reported if it is missing
        int id = ViewIds.container;
        RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = ViewIds.cardTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = ViewIds.image;
                AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (image != null) {
                    id = ViewIds.includedLayout;
                    // Only a found root is passed on, so GpsSchedule.bind is never called with
                    // null here.
                    View gpsScheduleRoot = ViewBindings.findChildViewById(view, id);
                    if (gpsScheduleRoot != null) {
                        // Called before the remaining lookups; an exception raised here propagates
                        // as is, without the missing-view message.
                        GpsSchedule gpsScheduleView = GpsSchedule.bind(gpsScheduleRoot);
                        id = ViewIds.actionButton;
                        AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                        if (actionButton != null) {
                            id = ViewIds.primaryText;
                            AppCompatTextView primaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (primaryText != null) {
                                id = ViewIds.secondaryText;
                                AppCompatTextView secondaryText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (secondaryText != null) {
                                    // The root is cast to CardView only now, so a root of another
                                    // class fails with ClassCastException after every child was
                                    // found.
                                    return new RelativeTitleBinding(
                                            (CardView) view,
                                            container,
                                            title,
                                            image,
                                            gpsScheduleView,
                                            actionButton,
                                            primaryText,
                                            secondaryText);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only from a failed lookup; the name is resolved through the view's own
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching so the root stays the card, then adds it to parent when
     * requested; a null parent is allowed only when attachToParent is false.
     */
    public static RelativeTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.relativeTitle, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return RelativeTitleBinding.bind(view);
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
