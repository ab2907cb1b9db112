package app.ui.cityrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.R;

/**
 * Binds the message banner over the map (R.layout.map_close_banner): title, description and the
 * close button.
 */
public final class CloseBannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView title;
    public final TextView description;
    public final Button closeButton;

    private CloseBannerBinding(ConstraintLayout rootView, TextView title, TextView description, Button closeButton) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.closeButton = closeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CloseBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_close_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CloseBannerBinding bind(View rootView) {
        int id = R.id.map_banner_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.map_banner_description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                id = R.id.map_banner_close;
                Button closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    return new CloseBannerBinding((ConstraintLayout) rootView, title, description, closeButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
