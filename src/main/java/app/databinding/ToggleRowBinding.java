/*
 * Binds the toggle_row layout's label, summary and toggle views to the row's root. bind looks them
 * up in that order and returns a binding only when all three exist. inflate creates the layout
 * detached, adds it to the parent only when attachToParent is true, then binds it. The first view
 * not found ends the search, and bind throws a NullPointerException naming that view's resource
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/toggle_row.xml. */
public final class ToggleRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView label;
  public final AppCompatTextView summary;
  public final SwitchCompat toggle;

  private ToggleRowBinding(LinearLayout rootView, AppCompatTextView label, AppCompatTextView summary, SwitchCompat toggle) {
    this.rootView = rootView;
    this.label = label;
    this.summary = summary;
    this.toggle = toggle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToggleRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToggleRowBinding bind(View rootView) {
    int id;
    // A break skips the constructor and leaves id set to the first view not found. For example,
    // with label present but no summary, the message names R.id.summary even if toggle is also
    // absent.
    missingId: {
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.summary;
      AppCompatTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }
      // All three views exist, so the root, cast to LinearLayout, is wrapped with them.
      return new ToggleRowBinding((LinearLayout) rootView, label, summary, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
