/*
 * Wraps a LinearLayout that holds a RecyclerView and a TextView, both required. inflate creates
 * the layout with attachment deferred, optionally adds it to the parent and binds it. bind looks
 * up the list first and then the text view, and throws a NullPointerException naming the first id
 * it could not find.
 */
package app.ui.binding;

import com.fenlazo.R;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding implements ViewBinding {
    public final TextView emptyText;
    public final RecyclerView list;
    private final LinearLayout root;

    private RecyclerBinding(LinearLayout root, RecyclerView list, TextView emptyText) {
        this.root = root;
        this.list = list;
        this.emptyText = emptyText;
    }

    @Override // viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.root;
    }

    public static RecyclerBinding bind(View view) {
        int id = R.id.list;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.emptyText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root must be a LinearLayout: the cast is unchecked, so any other view type
                // fails with ClassCastException after both children are found.
                return new RecyclerBinding((LinearLayout) view, recyclerView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null when attachToParent is false; it is passed so the inflater can build
        // matching layout params.
        View inflate = inflater.inflate(R.layout.recycler, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
