/*
 * Binds one already inflated row layout: an image button, a LinearLayout container, an icon and a
 * label, under a LinearLayout root. It has no inflate method. LinearIncludeBinding calls bind once
 * per row, and each call searches only below that row's root.
 */
package app.ui.binding4;

import com.fenlazo.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LinearRowBinding implements ViewBinding {
  private final LinearLayout root;

  public final AppCompatImageButton button;

  public final LinearLayout container;

  public final AppCompatImageView iconView;

  public final AppCompatTextView labelView;

  private LinearRowBinding(LinearLayout root, AppCompatImageButton button,
      LinearLayout container, AppCompatImageView iconView, AppCompatTextView labelView) {
    this.root = root;
    this.button = button;
    this.container = container;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The order is rowButton, container, icon, label, and the first absent one is reported. A root
   * that is not a LinearLayout throws ClassCastException at the constructor call.
   */
  public static LinearRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rowButton;
      AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The Relative bindings in this package also read the icon and label ids. Here they must be
      // an AppCompatImageView and an AppCompatTextView; a view of another type throws
      // ClassCastException on assignment, not the missing-view exception.
      id = R.id.icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      return new LinearRowBinding((LinearLayout) rootView, button, container, iconView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
