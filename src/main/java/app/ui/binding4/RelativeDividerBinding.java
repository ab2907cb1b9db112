/*
 * Inflates or binds the relative_divider layout: an icon, a label and a view under the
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


public final class RelativeDividerBinding implements ViewBinding {
  private final RelativeLayout root;

  public final AppCompatImageView icon;

  public final AppCompatTextView label;

  /**
   * Holds the view found under trailingView. It is typed as a plain View, so a view of any class
   * there is accepted.
   */
  public final View divider;

  private RelativeDividerBinding(RelativeLayout root, AppCompatImageView icon,
      AppCompatTextView label, View divider) {
    this.root = root;
    this.icon = icon;
    this.label = label;
    this.divider = divider;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static RelativeDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.relative_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three sibling bindings read the same icon, label and trailingView ids into different field
   * types. This one places the loosest type requirement on trailingView.
   */
  public static RelativeDividerBinding bind(View rootView) {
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
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new RelativeDividerBinding((RelativeLayout) rootView, icon, label, divider);
    }
    // id holds icon, label or trailingView, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
