/*
 * Binds the item_image_button layout to typed fields. inflate creates the view tree and passes its
 * root to bind, which finds an image and an action button by id and keeps both in public fields.
 * bind throws, naming the resource, if either is absent.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.R;

public final class ItemImageButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Filled from R.id.image_view.
   */
  public final AppCompatImageView iconView;

  public final AppCompatImageButton actionButton;

  private ItemImageButtonBinding(LinearLayout rootView, AppCompatImageView iconView,
      AppCompatImageButton actionButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.actionButton = actionButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemImageButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the view is attached below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageButtonBinding bind(View rootView) {
    // Keeps the current id so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.image_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemImageButtonBinding((LinearLayout) rootView, iconView, actionButton);
    }
    // Thrown for whichever of the two children is missing first.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
