/*
 * Wraps a LinearLayout row holding a checkbox, a title, a nested block bound through
 * IconTextBinding and a subtitle. inflate builds the row from its layout resource and hands it to
 * bind, which finds each child by id in a fixed order and throws a NullPointerException for the
 * first one absent. All four fields are final and set once by the private constructor, so a
 * binding can only come from bind.
 */
package app.ui.binding;

import com.fenlazo.R;


import app.ui.cityrow.IconTextBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckBoxItemBinding implements ViewBinding {
    public final AppCompatCheckBox checkBox;
    public final IconTextBinding itemContent;
    private final LinearLayout root;
    public final TextView subtitleText;
    public final TextView title;

    private CheckBoxItemBinding(LinearLayout root, AppCompatCheckBox checkBox, TextView title, IconTextBinding itemContent, TextView subtitleText) {
        this.root = root;
        this.checkBox = checkBox;
        this.title = title;
        this.itemContent = itemContent;
        this.subtitleText = subtitleText;
    }

    @Override // viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static CheckBoxItemBinding bind(View view) {
        // id is updated before each lookup so the exception at the end names exactly the id not
        // found; e.g. a row lacking subtitleText passes three checks and reports subtitleText.
        int id = R.id.checkBox;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(view, id);
        if (appCompatCheckBox != null) {
            id = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.itemContent;
                View findChildViewById = ViewBindings.findChildViewById(view, id);
                if (findChildViewById != null) {
                    // Only the nested view itself is null-checked here; checking its contents is
                    // left to IconTextBinding.bind.
                    IconTextBinding bind = IconTextBinding.bind(findChildViewById);
                    id = R.id.subtitleText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        // The root is cast to LinearLayout without a check, so any other root type
                        // fails with ClassCastException after all children are found.
                        return new CheckBoxItemBinding((LinearLayout) view, appCompatCheckBox, textView, bind, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static CheckBoxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the inflater returns the row itself rather than
        // the parent, then added by hand when asked; parent still supplies layout params, and must
        // be non-null when attachToParent is true.
        View inflate = inflater.inflate(R.layout.check_box_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
