/*
 * Binds the views of the LayoutIds.sheetLayout layout to typed fields: a container, a query input,
 * a search button and two labels, with the last label also exposed as result. inflate builds the
 * view tree and then calls bind. bind looks up each child by a ViewIds constant and throws if one
 * is absent, so a finished binding has no null fields.
 */
package app.ui.search2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.sheet.LayoutIds;
import app.ui.sheet.ViewIds;

public final class SearchBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatEditText queryInput;

    @NonNull
    public final AppCompatButton searchButton;

    @NonNull
    public final AppCompatTextView cityLabel;

    @NonNull
    public final AppCompatTextView countryLabel;

    /** The view found under ViewIds.resultView (countryLabel), under the name the payment sheet uses. */
    @NonNull
    public final AppCompatTextView result;

    /**
     * Private, so bind is the only creator; countryLabel is stored twice, once as countryLabel and
     * once as result.
     */
    private SearchBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull AppCompatEditText queryInput, @NonNull AppCompatButton searchButton, @NonNull AppCompatTextView cityLabel, @NonNull AppCompatTextView countryLabel) {
        this.rootView = rootView;
        this.container = container;
        this.queryInput = queryInput;
        this.searchButton = searchButton;
        this.cityLabel = cityLabel;
        this.countryLabel = countryLabel;
        // result and countryLabel refer to the same view object, so text set through one shows
        // through the other.
        this.result = countryLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, then adds the view itself when attachToParent is true; in that
     * case parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.sheetLayout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return SearchBarBinding.bind(view);
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        // The id constants map to fields as follows: container comes from cancelButton, queryInput
        // from titleView, searchButton from inputField, cityLabel from submitButton and
        // countryLabel from resultView.
        int viewId = ViewIds.cancelButton;
        LinearLayout container = ViewBindings.findChildViewById(rootView, viewId);
        if (container != null) {
            viewId = ViewIds.titleView;
            AppCompatEditText queryInput = ViewBindings.findChildViewById(rootView, viewId);
            if (queryInput != null) {
                viewId = ViewIds.inputField;
                AppCompatButton searchButton = ViewBindings.findChildViewById(rootView, viewId);
                if (searchButton != null) {
                    viewId = ViewIds.submitButton;
                    AppCompatTextView cityLabel = ViewBindings.findChildViewById(rootView, viewId);
                    if (cityLabel != null) {
                        viewId = ViewIds.resultView;
                        AppCompatTextView countryLabel = ViewBindings.findChildViewById(rootView, viewId);
                        if (countryLabel != null) {
                            // The root must be a LinearLayout, or the cast throws
                            // ClassCastException.
                            return new SearchBarBinding((LinearLayout) rootView, container, queryInput, searchButton, cityLabel, countryLabel);
                        }
                    }
                }
            }
        }
        // viewId holds the last id tried, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
