/*
 * Wraps a LinearLayout from the single_text layout together with its one AppCompatTextView.
 * inflate builds the view and passes it to bind, which finds the label by id and builds the
 * binding, or throws naming the missing id.
 */
package app.bindings;

import com.fenlazo.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class SingleTextBinding implements ViewBinding {
    public final AppCompatTextView label;
    private final LinearLayout rootView;

    private SingleTextBinding(LinearLayout rootView, AppCompatTextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    public static SingleTextBinding bind(View view) {
        int id = R.id.singleLabel;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (label != null) {
            return new SingleTextBinding((LinearLayout) view, label);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SingleTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards makes the returned view
        // the layout root rather than the parent, while still using the parent's layout params;
        // viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.single_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
