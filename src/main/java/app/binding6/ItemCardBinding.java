/*
 * Wraps the item card layout and exposes its container, title, subtitle, icon and action button as
 * typed fields. inflate creates the view tree from the item card layout and passes it to bind,
 * which resolves the children by id in a fixed nested order. bind succeeds only when all five are
 * present and the root is a CardView; otherwise it throws and no binding is made.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui3.LayoutIds;
import app.ui3.ViewIds;

public final class ItemCardBinding implements ViewBinding {

    private final CardView root;
    public final ConstraintLayout container;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public final AppCompatImageView icon;

    public final AppCompatImageButton action;

    private ItemCardBinding(
        CardView root,
        ConstraintLayout container,
        AppCompatTextView title, 
        AppCompatTextView subtitle, 
        AppCompatImageView icon, 
        AppCompatImageButton action) {
        this.root = root;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
    }

    /**
     * Order of lookup is container, title, subtitle, icon, action; the first null stops the chain,
     * so only that id is reported even if later ones are missing too. For example, a layout
     * lacking both subtitle and icon fails naming the subtitle id.
     */
    public static ItemCardBinding bind(View view) {
        // id holds the view looked up last, reported if it is missing
        int id = ViewIds.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = ViewIds.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = ViewIds.subtitle;
                AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = ViewIds.icon;
                    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                        id = ViewIds.actionButton;
                        AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                        if (actionButton != null) {
                            // The root cast happens here, after all children were found, so a
                            // non-CardView root throws ClassCastException at this point.
                            return new ItemCardBinding(
                                    (CardView) view,
                                    container,
                                    title,
                                    subtitle,
                                    icon,
                                    actionButton);
                        }
                    }
                }
            }
        }

        // The resource name is resolved through the view's resources, so the message shows a
        // readable name instead of the raw int.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The parent is passed so the inflater can build layout params, but attachment is left to
     * addView; a null parent is fine only when attachToParent is false.
     */
    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.itemCard, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return ItemCardBinding.bind(view);
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
