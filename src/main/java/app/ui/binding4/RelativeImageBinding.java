/*
 * Inflates or binds the relative_image layout: an image on each side of a label, under a
 * RelativeLayout root. leftIcon is read from the icon id and rightIcon from trailingView. bind
 * checks icon, label and trailingView in that order and throws for the first one absent.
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


public final class RelativeImageBinding implements ViewBinding {
  private final RelativeLayout root;

  public final AppCompatImageView leftIcon;

  public final AppCompatTextView label;

  public final AppCompatImageView rightIcon;

  private RelativeImageBinding(RelativeLayout root, AppCompatImageView leftIcon,
      AppCompatTextView label, AppCompatImageView rightIcon) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.label = label;
    this.rightIcon = rightIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With attachToParent false, the caller adds getRoot() itself; with true, parent must be
   * non-null.
   */
  public static RelativeImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.relative_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RelativeImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Here trailingView must hold an AppCompatImageView; other bindings in this package read the
      // same id as a plain View or a RepeatedDots.
      id = R.id.trailingView;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      return new RelativeImageBinding((RelativeLayout) rootView, leftIcon, label, rightIcon);
    }
    // id is icon, label or trailingView, the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
