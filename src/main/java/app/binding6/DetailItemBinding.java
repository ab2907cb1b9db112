/*
 * Wraps the detail card layout and exposes its eight child views as typed fields. inflate builds
 * the tree from the detail item layout and passes the root to bind, which resolves each child by
 * id in a fixed, nested order and throws on the first one it cannot find. When it succeeds, the
 * binding holds a reference to the card root and to each found child for as long as it is kept,
 * and getRoot hands back the card to whoever attaches it.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui3.LayoutIds;
import app.ui3.ViewIds;

public final class DetailItemBinding implements ViewBinding {

    private final CardView root;
    public final ConstraintLayout container;

    public final AppCompatTextView title;

    public final LinearLayout details;

    public final AppCompatImageView icon;

    public final TextView caption;

    public final View divider;

    public final AppCompatTextView subtitle;

    public final AppCompatImageButton action;

    private DetailItemBinding(
        CardView root,
        ConstraintLayout container,
        AppCompatTextView title, 
        LinearLayout details, 
        AppCompatImageView icon, 
        TextView caption, 
        View divider, 
        AppCompatTextView subtitle, 
        AppCompatImageButton action) {
        this.root = root;
        this.container = container;
        this.title = title;
        this.details = details;
        this.icon = icon;
        this.caption = caption;
        this.divider = divider;
        this.subtitle = subtitle;
        this.action = action;
    }

    /**
     * The lookups are nested, so a missing view stops the chain and the ids after it are never
     * tried. If details and subtitle are both absent, only the details id is reported. The casts
     * trust the layout: a child found under an id but of another class throws ClassCastException,
     * not the missing-view exception.
     */
    public static DetailItemBinding bind(View view) {
        // id holds the view looked up last, reported if it is missing
        int id = ViewIds.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = ViewIds.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = ViewIds.details;
                LinearLayout details = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (details != null) {
                    // The icon field is filled from the detailIcon id, not a plain icon id.
                    id = ViewIds.detailIcon;
                    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                        id = ViewIds.caption;
                        TextView caption = (TextView) ViewBindings.findChildViewById(view, id);
                        if (caption != null) {
                            id = ViewIds.divider;
                            // Divider is kept as a plain View, so any view class is accepted under
                            // this id.
                            View divider = ViewBindings.findChildViewById(view, id);
                            if (divider != null) {
                                id = ViewIds.subtitle;
                                AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (subtitle != null) {
                                    id = ViewIds.actionButton;
                                    AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                                    if (actionButton != null) {
                                        // Arguments follow the constructor's parameter order;
                                        // swapping two fields of the same type would compile but
                                        // bind the wrong views.
                                        return new DetailItemBinding(
                                                (CardView) view,
                                                container,
                                                title,
                                                details,
                                                icon,
                                                caption,
                                                divider,
                                                subtitle,
                                                actionButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached from a failed lookup; id still holds the id that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToRoot is always false here so the returned root is the card itself; attaching is done
     * by addView, which needs a non-null parent when attachToParent is true.
     */
    public static DetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.detailItem, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return DetailItemBinding.bind(view);
    }

    /**
     * Typed as CardView, narrowing the View that ViewBinding declares.
     */
    @Override
    public CardView getRoot() {
        return root;
    }
}
