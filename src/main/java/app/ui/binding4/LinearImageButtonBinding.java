/*
 * Inflates or binds the linear_image_button layout: an ImageButton plus an included view wrapped
 * in CityRowBinding, under a LinearLayout root. bind checks imageButton before the include and
 * throws for the first id not found.
 */
package app.ui.binding4;

import com.fenlazo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.cityrow.CityRowBinding;

public final class LinearImageButtonBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageButton imageButton;

  /**
   * Binding of the included layout, built by CityRowBinding.bind from the view found under the
   * included id.
   */
  public final CityRowBinding included;

  private LinearImageButtonBinding(LinearLayout root, ImageButton imageButton,
      CityRowBinding included) {
    this.root = root;
    this.imageButton = imageButton;
    this.included = included;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static LinearImageButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.linear_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearImageButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageButton;
      ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // If CityRowBinding.bind throws, the exception leaves this method before the constructor
      // runs, so no partial binding is returned.
      CityRowBinding binding_included = CityRowBinding.bind(included);

      return new LinearImageButtonBinding((LinearLayout) rootView, imageButton, binding_included);
    }
    // id here is imageButton or included, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
