/*
 * Binds a LinearLayout that contains two required text views, found by the firstText and
 * secondText ids. Only bind is offered, so the caller must already hold the inflated view, as
 * MainTabsBinding does for its included content. A missing child stops binding with a
 * NullPointerException that carries the resource name of that id.
 */
package app.ui.bindings;

import com.fenlazo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DualTextBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView firstTextView;
    public final TextView secondTextView;

    private DualTextBinding(LinearLayout rootView, TextView firstTextView,
                            TextView secondTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in order: firstText, then secondText. If both are absent, only firstText is
     * reported, because the block exits at the first null.
     */
    public static DualTextBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.firstText;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            return new DualTextBinding((LinearLayout) rootView, firstTextView, secondTextView);
        }
        // At this point id still holds the lookup that failed, so the message names the specific
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
