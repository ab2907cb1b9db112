/*
 * Binds a LinearLayout root that must contain one EditText. bind throws a NullPointerException
 * naming the id when that view is absent.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import ui.pin.PinIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText editText;

    private SearchBarBinding(LinearLayout rootView, EditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static SearchBarBinding bind(View rootView) {

        int id = PinIds.backButton;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (editText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));}

        // The cast requires the layout's top view to be a LinearLayout; any other type throws
        // ClassCastException.
        return new SearchBarBinding((LinearLayout) rootView, editText);
       }
    }
