/*
 * Binds the search_results layout, a LinearLayout root holding two edit fields, a progress bar and
 * a results RecyclerView. Child ids come from PlaceViewIds, while the layout itself comes from
 * R.layout. bind resolves four views in a fixed order and either returns the binding or throws,
 * naming the first missing id. inflate creates the tree, attaches it only on request, and then
 * binds it.
 */
package app.ui.search3;

import com.fenlazo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.place.PlaceViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchResultsBinding implements ViewBinding {

    private final LinearLayout rootView;
    /**
     * Set from the view found under PlaceViewIds.filterEdit.
     */
    public final AppCompatEditText name;
    public final ProgressBar progressBar;
    public final RecyclerView resultsList;
    /**
     * Set from the view found under PlaceViewIds.searchEdit.
     */
    public final AppCompatEditText input;

    /**
     * Parameter order differs from field order: the searchEdit argument is stored in input and the
     * filterEdit argument in name. A caller constructing this binding must pass the views in this
     * order.
     */
    private SearchResultsBinding(LinearLayout rootView,
                                 AppCompatEditText searchEdit, AppCompatEditText filterEdit,
                                 ProgressBar progressBar, RecyclerView resultsList) {
        this.rootView = rootView;
        this.input = searchEdit;
        this.name = filterEdit;
        this.progressBar = progressBar;
        this.resultsList = resultsList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchResultsBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookup order is searchEdit, filterEdit, progressBar, then resultsList. The first
            // null ends the search, and only that id is reported.
            id = PlaceViewIds.searchEdit;
            AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = PlaceViewIds.filterEdit;
            AppCompatEditText filterEdit = ViewBindings.findChildViewById(rootView, id);
            if (filterEdit == null) {
                break missingId;
            }

            id = PlaceViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = PlaceViewIds.resultsList;
            RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
            if (resultsList == null) {
                break missingId;
            }

            return new SearchResultsBinding((LinearLayout) rootView, searchEdit, filterEdit, progressBar,
                    resultsList);
        }
        // id keeps the PlaceViewIds value that failed, so its resource name appears in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SearchResultsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated without attaching so the parent can supply layout params. addView runs only
        // when attachToParent is true, and in that case it requires a non-null parent.
        View root = inflater.inflate(R.layout.search_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
