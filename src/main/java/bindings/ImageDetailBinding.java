/*
 * Holds the four views of the image detail layout as typed fields, found once by id. inflate
 * builds the view tree and hands it to bind, which looks up each child in a fixed order and builds
 * the binding only when all four exist.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/image_detail.xml. */
public final class ImageDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView image;
  public final AppCompatTextView name;
  public final AppCompatTextView description;
  public final AppCompatTextView distance;

  private ImageDetailBinding(LinearLayout rootView, AppCompatImageView image, AppCompatTextView name, AppCompatTextView description, AppCompatTextView distance) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.description = description;
    this.distance = distance;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ImageDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageDetailBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout with another root type fails here with a
      // ClassCastException.
      return new ImageDetailBinding((LinearLayout) rootView, image, name, description, distance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
