/*
 * Binds the chips_scroll layout, whose root is a LinearLayout holding a title text view, a
 * horizontal scroll view and a chips container. inflate creates the view tree and then calls bind.
 * bind looks up each required child by id and either returns a binding that holds them or throws,
 * naming the first id it could not find.
 */
package app.ui.bindings;

import com.fenlazo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class ChipsScrollBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final LinearLayout chipsLayout;
    public final HorizontalScrollView scrollView;
    public final AppCompatTextView titleView;

    private ChipsScrollBinding(LinearLayout rootView,
                               AppCompatTextView titleView, LinearLayout chipsLayout,
                               HorizontalScrollView scrollView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.chipsLayout = chipsLayout;
        this.scrollView = scrollView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChipsScrollBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the lookup that
        // failed. The code after the block can then report exactly which view was missing.
        missingId:
        {

            id =R.id.chipsTitle;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.chipsLayout;
            LinearLayout chipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (chipsLayout == null) {
                break missingId;
            }

            id = R.id.scrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if(scrollView == null){
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ChipsScrollBinding((LinearLayout) rootView, titleView, chipsLayout,
                    scrollView);
        }
        // The numeric id is turned into its resource name for the message. For example, a missing
        // scroll view reports the name of R.id.scrollView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ChipsScrollBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params without adding
        // the view. The view is added explicitly below only when requested, so passing true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.chips_scroll, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
