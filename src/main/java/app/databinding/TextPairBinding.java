/*
 * Binds a LinearLayout root with two AppCompatTextView children. inflate creates the layout and
 * passes its root to bind, which looks up textFirst, then textSecond, and builds the binding only
 * if both exist.
 */
package app.databinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {
    public final AppCompatTextView first;
    private final LinearLayout root;
    public final AppCompatTextView second;

    private TextPairBinding(LinearLayout linearLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.root = linearLayout;
        this.first = appCompatTextView;
        this.second = appCompatTextView2;
    }

    /**
     * The layout is inflated with attachToRoot false and added to viewGroup only when z is true,
     * in which case viewGroup must be non-null.
     */
    public static TextPairBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.layout_banner, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static TextPairBinding bind(View view) {
        // i tracks the id being checked. If textFirst is found but textSecond is missing, the
        // message names textSecond.
        int i = ViewIds.textFirst;
        AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = ViewIds.textSecond;
            AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(view, i);
            if (appCompatTextView2 != null) {
                return new TextPairBinding((LinearLayout) view, appCompatTextView, appCompatTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
