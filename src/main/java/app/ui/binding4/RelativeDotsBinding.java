/*
 * Inflates or binds the relative_dots layout: two RepeatedDots views around an image and a text,
 * under a RelativeLayout root. The fields are filled from other ids: leftDots, image, text and
 * rightDots come from leftDots, icon, label and trailingView. bind checks them in that order and
 * throws for the first one missing.
 */
package app.ui.binding4;

import com.fenlazo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.fenlazo.android.core.custom.RepeatedDots;

public final class RelativeDotsBinding implements ViewBinding {
  private final RelativeLayout root;

  public final RepeatedDots leftDots;

  public final AppCompatImageView image;

  public final AppCompatTextView text;

  public final RepeatedDots rightDots;

  private RelativeDotsBinding(RelativeLayout root, RepeatedDots leftDots,
      AppCompatImageView image, AppCompatTextView text, RepeatedDots rightDots) {
    this.root = root;
    this.leftDots = leftDots;
    this.image = image;
    this.text = text;
    this.rightDots = rightDots;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Adds the inflated view to parent only when attachToParent is true; parent must then be
   * non-null.
   */
  public static RelativeDotsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.relative_dots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all four lookups succeed and rootView is a RelativeLayout; otherwise it
   * throws.
   */
  public static RelativeDotsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.leftDots;
      RepeatedDots leftDots = ViewBindings.findChildViewById(rootView, id);
      if (leftDots == null) {
        break missingId;
      }

      // image is read from the icon id, which other bindings in this package also use.
      id = R.id.icon;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rightDots is read from trailingView, so the layout must put a RepeatedDots there. Any
      // other type throws ClassCastException on assignment, not the missing-view exception.
      id = R.id.trailingView;
      RepeatedDots rightDots = ViewBindings.findChildViewById(rootView, id);
      if (rightDots == null) {
        break missingId;
      }

      return new RelativeDotsBinding((RelativeLayout) rootView, leftDots, image, text, rightDots);
    }
    // The message names whichever of leftDots, icon, label or trailingView was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
