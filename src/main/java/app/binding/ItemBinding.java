/*
 * Wraps the item layout's root ConstraintLayout and its three text views so callers reach them as
 * fields. inflate creates the layout and hands it to bind, which looks up each required child by
 * id and builds the holder, or throws naming the first id it could not find.
 */
package app.binding;

import com.fenlazo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;


public final class ItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to ConstraintLayout, so a root of another
     * type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    /**
     * The view found under containerId becomes firstText, rootId becomes secondText and recyclerId
     * becomes thirdText.
     */
    private ItemBinding(ConstraintLayout rootView, AppCompatTextView container,
            AppCompatTextView root, AppCompatTextView recycler) {
        this.rootView = rootView;
        this.firstText = container;
        this.secondText = root;
        this.thirdText = recycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the root still gets layout params from parent; attaching
        // is then a plain addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so after a break it still holds the id that came back
        // null, and the later lookups are skipped.
        missingId: {
            id = R.id.containerId;
            AppCompatTextView container = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.rootId;
            AppCompatTextView root = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.recyclerId;
            AppCompatTextView recycler = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            return new ItemBinding((ConstraintLayout) rootView, container, root, recycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
