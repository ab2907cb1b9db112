/*
 * Wraps a RelativeLayout holding a LinearLayout (ID errorView, exposed as listContainer) and a
 * text view (ID iconView, exposed as descriptionText). bind looks them up in that order and throws
 * naming the first missing ID. There is no inflate; MainScreenBinding binds it onto its statusBar
 * sub-view.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.ui.widget.ViewIds;

public final class ListHeaderBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;
    public final AppCompatTextView descriptionText;
    public final LinearLayout listContainer;

    private ListHeaderBinding(RelativeLayout rootView, LinearLayout errorView, AppCompatTextView iconView) {
        this.rootView = rootView;
        this.listContainer = errorView;
        this.descriptionText = iconView;
    }

    public static ListHeaderBinding bind(View rootView) {
        int i = ViewIds.errorView;
        LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (listContainer != null) {
            // Only reached after errorView is found; if iconView is then missing, i now holds
            // iconView and the message names it.
            i = ViewIds.iconView;
            AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (descriptionText != null) {
                return new ListHeaderBinding((RelativeLayout) rootView, listContainer, descriptionText);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
