/*
 * Inflates or binds the relative_image_dots layout: an icon, a label and a RepeatedDots under the
 * trailingView id, with a RelativeLayout root. bind looks them up in that order and throws, naming
 * the first one absent.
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

public final class RelativeImageDotsBinding implements ViewBinding {
  private final RelativeLayout root;

  public final AppCompatImageView icon;

  public final AppCompatTextView label;

  public final RepeatedDots dots;

  private RelativeImageDotsBinding(RelativeLayout root, AppCompatImageView icon,
      AppCompatTextView label, RepeatedDots dots) {
    this.root = root;
    this.icon = icon;
    this.label = label;
    this.dots = dots;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * The view is added to parent only when attachToParent is true, in which case parent must be
   * non-null.
   */
  public static RelativeImageDotsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.relative_image_dots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only after all three lookups succeed; a root that is not a RelativeLayout throws
   * ClassCastException at the constructor call.
   */
  public static RelativeImageDotsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.trailingView;
      // trailingView must hold a RepeatedDots here. A view of another type throws
      // ClassCastException on assignment, not the missing-view exception.
      RepeatedDots dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      return new RelativeImageDotsBinding((RelativeLayout) rootView, icon, label, dots);
    }
    // The message names icon, label or trailingView, whichever was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
