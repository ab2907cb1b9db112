/*
 * Binds a layout with a LinearLayout root to its single required text child, failing at once if
 * that child is absent.
 */
package ui.routes.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources.IdRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertBinding implements ViewBinding {
    private final LinearLayout root;
    public final AppCompatTextView text;

    private AlertBinding(LinearLayout root, AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static AlertBinding bind(View view) {
        int id = IdRes.text;
        // The text view is looked up below the root by IdRes.text; if it is missing, a
        // NullPointerException names that resource, and a root that is not a LinearLayout fails
        // the cast instead.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (appCompatTextView != null) {
            return new AlertBinding((LinearLayout) view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
