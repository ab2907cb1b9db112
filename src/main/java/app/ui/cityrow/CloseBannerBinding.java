/*
 * Holds typed references to the close banner layout: a title, a description and a close button
 * under a ConstraintLayout root. inflate creates the layout and passes it to bind, which finds the
 * three views by id. If any is missing, bind throws and names the first one not found.
 */
package app.ui.cityrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/close_banner.xml. */
public final class CloseBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView title;
  public final AppCompatTextView description;
  public final AppCompatImageButton closeButton;

  private CloseBannerBinding(ConstraintLayout rootView, AppCompatTextView title, AppCompatTextView description, AppCompatImageButton closeButton) {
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
    // The banner is not attached here, so the returned view is its own root; addView attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.close_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CloseBannerBinding bind(View rootView) {
    int id;
    // id is set before each search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The root cast throws ClassCastException unless the root is a ConstraintLayout.
      return new CloseBannerBinding((ConstraintLayout) rootView, title, description, closeButton);
    }
    // Example: a layout with no closeButton gives a message ending in id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
