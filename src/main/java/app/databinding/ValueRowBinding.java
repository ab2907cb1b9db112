/*
 * Binds the value_row layout's icon, label and value views to the row's root. bind looks them up
 * in that order and returns a binding only when all three exist. inflate creates the layout
 * detached, adds it to the parent only when attachToParent is true, then binds it. The first view
 * not found ends the search, and bind throws a NullPointerException naming that view's resource
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/value_row.xml. */
public final class ValueRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView icon;
  public final AppCompatTextView label;
  public final AppCompatTextView value;

  private ValueRowBinding(LinearLayout rootView, AppCompatImageView icon, AppCompatTextView label, AppCompatTextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.value = value;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ValueRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.value_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ValueRowBinding bind(View rootView) {
    int id;
    // A break skips the constructor and leaves id set to the first view not found. For example, a
    // row without its icon reports R.id.icon, whatever else is absent.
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

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      // All three views exist, so the root, cast to LinearLayout, is wrapped with them.
      return new ValueRowBinding((LinearLayout) rootView, icon, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
