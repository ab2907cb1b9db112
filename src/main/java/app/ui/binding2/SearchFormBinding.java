/*
 * Holds typed references to the views of the search_form layout, including a nested
 * SearchInputBinding for its searchInput child. bind looks up each required view by id in turn and
 * fails on the first one that is absent; inflate builds the layout and delegates to bind.
 */
package app.ui.binding2;

import com.fenlazo.R;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFormBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * This field holds the view found under R.id.cityName.
     */
    public final AppCompatTextView result;
    public final AppCompatButton searchButton;
    public final AppCompatTextView countryName;
    public final AppCompatTextView cityCount;
    public final SearchInputBinding tripsContainer;

    private SearchFormBinding(@NonNull LinearLayout rootView,
                              @NonNull AppCompatTextView cityName,
                              @NonNull AppCompatButton searchButton,
                              @NonNull AppCompatTextView countryName,
                              @NonNull AppCompatTextView cityCount,
                              @NonNull SearchInputBinding inputBinding) {
        this.root = rootView;

        this.result = cityName;
        this.searchButton = searchButton;
        this.countryName = countryName;
        this.cityCount = cityCount;
        this.tripsContainer = inputBinding;
    }

    @NonNull
    public static SearchFormBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the exception below names the view
        // that failed; for example, if countryName is absent, id is R.id.countryName when the
        // throw runs.
        int id = R.id.cityName;

        AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, id);
        if (cityName != null) {
            id = R.id.searchButton;
            AppCompatButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton != null) {
                id = R.id.countryName;
                AppCompatTextView countryName = ViewBindings.findChildViewById(rootView, id);
                if (countryName != null) {
                    id = R.id.cityCount;
                    AppCompatTextView cityCount = ViewBindings.findChildViewById(rootView, id);
                    if (cityCount != null) {
                        id = R.id.searchInput;
                        View input = ViewBindings.findChildViewById(rootView, id);
                        if (input != null) {
                            // A missing child inside searchInput makes this nested bind throw with
                            // that child's id instead of reaching the throw below.
                            SearchInputBinding binding = SearchInputBinding.bind(input);

                            // The root must be a LinearLayout; any other view type fails this cast
                            // with ClassCastException.
                            return new SearchFormBinding((LinearLayout) rootView
                                    , cityName, searchButton, countryName, cityCount, binding);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {

        // The layout is inflated unattached and added by hand afterwards, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.search_form, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        // Binding runs after any attach, so a missing view throws only once the root is already
        // inside the parent.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
