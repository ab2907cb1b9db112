/*
 * Binds a list screen whose FrameLayout root holds a title text and a RecyclerView. inflate
 * creates the tree and passes it to bind, which looks up the title and then the list, and throws
 * naming the first id it cannot find.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui3.LayoutIds;
import app.ui3.ViewIds;

public final class ListScreenBinding implements ViewBinding {

    private final FrameLayout root;

    public final AppCompatTextView title;

    public final RecyclerView list;

    private ListScreenBinding(
        FrameLayout root,
        AppCompatTextView title, 
        RecyclerView list) {
        this.root = root;
        this.title = title;
        this.list = list;
    }

    /**
     * The title field comes from the listTitle id. If both views are missing, only the listTitle
     * id is reported, since the list lookup never runs.
     */
    public static ListScreenBinding bind(View view) {
        // id holds the view looked up last, reported if it is missing
        int id = ViewIds.listTitle;
        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = ViewIds.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (list != null) {
                return new ListScreenBinding(
                        (FrameLayout) view,
                        title,
                        list);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching and then adds the view, so a null parent is allowed only when
     * attachToParent is false.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.listScreen, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return ListScreenBinding.bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
