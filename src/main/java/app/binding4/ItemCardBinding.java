/*
 * Binds the ConstraintLayout root of LayoutIds.layoutAlertPanel to seven required children. Four
 * are plain widgets: two image buttons, a text view and an image view. Three are sub-views wrapped
 * by their own bindings (LabelBinding, PairTextBinding, GpsSchedule). bind walks the IDs in a
 * fixed order, binds each nested sub-view as soon as it is found, and throws on the first absent
 * ID; inflate builds the tree and delegates to bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.cityrow.GpsSchedule;
import app.ui.widget.LayoutIds;
import app.ui.widget.ViewIds;

public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final GpsSchedule actionPanel;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton closeButton;
    public final PairTextBinding detailBinding;
    public final LabelBinding headerBinding;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;

    /**
     * Arguments arrive in lookup order and are assigned by role: bodyView to headerBinding,
     * filterView to detailBinding, groupView to titleText, itemView to closeButton, mediaView to
     * iconView, and pageView to actionPanel.
     */
    private ItemCardBinding(ConstraintLayout rootView, LabelBinding bodyView, PairTextBinding filterView, AppCompatTextView groupView, AppCompatImageButton itemView, AppCompatImageView mediaView, GpsSchedule pageView, AppCompatImageButton backButton) {
        this.rootView = rootView;
        this.headerBinding = bodyView;
        this.detailBinding = filterView;
        this.titleText = groupView;
        this.closeButton = itemView;
        this.iconView = mediaView;
        this.actionPanel = pageView;
        this.backButton = backButton;
    }

    public static ItemCardBinding bind(View rootView) {
        int i = ViewIds.bodyView;
        View headerView = ViewBindings.findChildViewById(rootView, i);
        if (headerView != null) {
            // Nested binds run before the outer lookups continue, so a header lacking its own
            // spinnerView child throws with that inner ID rather than any ID of this card.
            LabelBinding bodyView = LabelBinding.bind(headerView);
            i = ViewIds.filterView;
            View detailView = ViewBindings.findChildViewById(rootView, i);
            if (detailView != null) {
                PairTextBinding filterView = PairTextBinding.bind(detailView);
                i = ViewIds.groupView;
                AppCompatTextView groupView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                if (groupView != null) {
                    i = ViewIds.itemView;
                    AppCompatImageButton itemView = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, i);
                    if (itemView != null) {
                        i = ViewIds.mediaView;
                        AppCompatImageView mediaView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                        if (mediaView != null) {
                            i = ViewIds.pageView;
                            View actionView = ViewBindings.findChildViewById(rootView, i);
                            if (actionView != null) {
                                // Any exception from GpsSchedule.bind propagates out of this
                                // method before backButton is looked up.
                                GpsSchedule pageView = GpsSchedule.bind(actionView);
                                i = ViewIds.backButton;
                                AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, i);
                                if (backButton != null) {
                                    return new ItemCardBinding((ConstraintLayout) rootView, bodyView, filterView, groupView, itemView, mediaView, pageView, backButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and i is that lookup's ID. If mediaView is
        // absent, the message names mediaView, and the header and detail bindings already made are
        // discarded.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so bind always receives the layout's own root, which
        // must be a ConstraintLayout for the cast in bind.
        View root = inflater.inflate(LayoutIds.layoutAlertPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
