/*
 * Binds a frame that holds an image and a remove button. inflate inflates the layout unattached,
 * adds the root to parent if asked, then calls bind. bind finds image and then removeButton, and
 * builds the binding only when both exist.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/removable_image.xml. */
public final class RemovableImageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView image;
  public final AppCompatImageButton removeButton;

  private RemovableImageBinding(FrameLayout rootView, AppCompatImageView image, AppCompatImageButton removeButton) {
    this.rootView = rootView;
    this.image = image;
    this.removeButton = removeButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RemovableImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means a null parent is accepted only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.removable_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RemovableImageBinding bind(View rootView) {
    // Keeps the id being looked up: if image is missing, the message names R.id.image and
    // removeButton is never searched.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.removeButton;
      AppCompatImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }
      // Requires the root to be a FrameLayout.
      return new RemovableImageBinding((FrameLayout) rootView, image, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
