/*
 * Binds the title_subtitle_2 layout, a LinearLayout root with two required AppCompatTextViews, one
 * for the subtitle and one for the title. inflate builds the view tree and then calls bind. bind
 * looks the subtitle up first and the title second, returning a binding only when both are found.
 */
package app.ui.bindings;

import com.fenlazo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class TitleSubtitleBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    /**
     * The constructor takes the subtitle before the title, matching the order of the lookups in
     * bind rather than the order of the field declarations.
     */
    private TitleSubtitleBinding(LinearLayout rootView,
                                 AppCompatTextView subtitleView, AppCompatTextView titleView) {
        this.rootView = rootView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TitleSubtitleBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The subtitle is checked first, so when both views are missing the error names the
            // subtitle id.
            id = R.id.subtitle;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new TitleSubtitleBinding((LinearLayout) rootView, subtitleView, titleView);
        }
        // id still holds the failed lookup, so the exception text gives that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TitleSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // This factory inflates title_subtitle_2 specifically; binding any other layout requires
        // calling bind on a view that holds both ids.
        View root = inflater.inflate(R.layout.title_subtitle_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
