/*
 * Holds typed references to the five required child views of a search-input LinearLayout, found by
 * id in bind, which throws on the first absent view.
 */
package app.ui.binding2;

import com.fenlazo.R;


import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchInputBinding implements ViewBinding {
    /**
     * root is the view passed to bind, returned unchanged by getRoot.
     */
    private final LinearLayout root;
    public final AppCompatEditText searchEdit;
    public final AppCompatTextView hintText;
    public final AppCompatTextView titleText;
    /**
     * Field one holds the view found under R.id.subtitleText.
     */
    public final AppCompatTextView one;
    public final AppCompatTextView emptyText;

    private SearchInputBinding(@NonNull LinearLayout rootView,
                               @NonNull AppCompatEditText searchEdit,
                               @NonNull AppCompatTextView hintText,
                               @NonNull AppCompatTextView titleText,
                               @NonNull AppCompatTextView subtitleText,
                               @NonNull AppCompatTextView emptyText) {
        this.root = rootView;
        this.searchEdit = searchEdit;
        this.hintText = hintText;
        this.titleText = titleText;
        this.one = subtitleText;
        this.emptyText = emptyText;
    }

    @NonNull
    public static SearchInputBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception names the missing view; if hintText is
        // absent, the message uses R.id.hintText and no later view is looked up.
        int id = R.id.searchEdit;

        AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
        if (searchEdit != null) {
            id = R.id.hintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText != null) {
                id = R.id.titleText;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.subtitleText;
                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.emptyText;
                        AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
                        if (emptyText != null) {

                            // Reached only when all five lookups succeed; the root must be a
                            // LinearLayout or this cast throws ClassCastException.
                            return new SearchInputBinding((LinearLayout) rootView, searchEdit,
                                    hintText, titleText, subtitleText, emptyText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
