/*
 * Wraps a LinearLayout whose single required child, the text view with ID spinnerView, is exposed
 * as messageText. bind throws a NullPointerException naming spinnerView if it is absent. There is
 * no inflate; ItemCardBinding binds it onto an existing header view.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.ui.widget.ViewIds;

public final class LabelBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatTextView messageText;

    private LabelBinding(LinearLayout rootView, AppCompatTextView iconView) {
        this.rootView = rootView;
        this.messageText = iconView;
    }

    public static LabelBinding bind(View rootView) {
        int i = ViewIds.spinnerView;
        AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (messageText != null) {
            // The root cast requires a LinearLayout; any other root type throws
            // ClassCastException.
            return new LabelBinding((LinearLayout) rootView, messageText);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
