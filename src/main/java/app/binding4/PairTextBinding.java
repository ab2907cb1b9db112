/*
 * Wraps a LinearLayout holding two required text views: stripView, exposed as labelText, and
 * menuView, exposed as valueText, looked up in that order. bind throws a NullPointerException
 * naming the first missing ID. It has no inflate; ItemCardBinding binds it onto its detail
 * sub-view.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.ui.widget.ViewIds;

public final class PairTextBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;

    private PairTextBinding(LinearLayout rootView, AppCompatTextView stripView, AppCompatTextView menuView) {
        this.rootView = rootView;
        this.labelText = stripView;
        this.valueText = menuView;
    }

    public static PairTextBinding bind(View rootView) {
        int i = ViewIds.stripView;
        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (labelText != null) {
            i = ViewIds.menuView;
            AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (valueText != null) {
                // Reached only when both lookups succeed; a root that is not a LinearLayout fails
                // the cast with ClassCastException.
                return new PairTextBinding((LinearLayout) rootView, labelText, valueText);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
