/*
 * Wraps the compact card layout and exposes its container, title, action button and caption as
 * typed fields, so callers never look these views up again. inflate builds the view tree and hands
 * it to bind, which finds each child by id, one at a time and in a fixed order. The binding only
 * stores references taken once at bind time.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui3.LayoutIds;
import app.ui3.ViewIds;

public final class CompactItemBinding implements ViewBinding {

    private final CardView root;
    public final RelativeLayout container;

    public final AppCompatTextView title;

    public final AppCompatImageButton action;

    public final AppCompatTextView caption;

    private CompactItemBinding(
        CardView root,
        RelativeLayout container,
        AppCompatTextView title, 
        AppCompatImageButton action, 
        AppCompatTextView caption) {
        this.root = root;
        this.container = container;
        this.title = title;
        this.action = action;
        this.caption = caption;
    }

    /**
     * Each lookup runs only if the previous one succeeded, so the order container, title, action,
     * caption decides which id is reported; if both title and caption are missing, the message
     * names the title id. The root is cast to CardView only after all four children are found, so
     * a root of another type fails with ClassCastException rather than this method's own
     * exception.
     */
    public static CompactItemBinding bind(View view) {
        // id holds the view looked up last, reported if it is missing
        int id = ViewIds.container;
        RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = ViewIds.cardTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = ViewIds.actionButton;
                AppCompatImageButton actionButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                if (actionButton != null) {
                    id = ViewIds.secondaryText;
                    AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (caption != null) {
                        return new CompactItemBinding(
                                (CardView) view,
                                container,
                                title,
                                actionButton,
                                caption);
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the view's own resources turn the failing id
        // into a readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The layout is inflated with attachToRoot false, so parent only supplies layout params, then
     * added by addView when asked; attachToParent true needs a non-null parent.
     */
    public static CompactItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.compactItem, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return CompactItemBinding.bind(view);
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
