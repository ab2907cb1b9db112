/*
 * Binds the text_item layout, a LinearLayout root with one required text view found by the
 * itemTitle id. inflate creates the tree, adds it to the parent only when asked, and then hands it
 * to bind. bind either returns the binding or throws a NullPointerException naming the missing id.
 */
package app.ui.bindings;

import com.fenlazo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView titleView;

    private TextItemBinding(LinearLayout rootView, TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a single lookup, the only failure this method reports by name is a missing itemTitle. A
     * root that is not a LinearLayout fails instead with a ClassCastException at construction.
     */
    public static TextItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.itemTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new TextItemBinding((LinearLayout) rootView, titleView);
        }
        // getResourceName converts the numeric id into its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        // The view is created unattached, which lets the parent supply layout params. When
        // attachToParent is true, a null parent throws at addView.
        View root = inflater.inflate(R.layout.text_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
