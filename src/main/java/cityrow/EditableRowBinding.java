/*
 * Binds the editable row layout: a LinearLayout root with three text views and an edit button,
 * exposed as final fields. inflate creates the row and passes it to bind. bind looks up each child
 * by id and throws if any is absent, so a binding never holds a null view.
 */
package cityrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/editable_row.xml. */
public final class EditableRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView city;
  public final AppCompatTextView address;
  public final AppCompatTextView distance;
  public final AppCompatImageButton editButton;

  private EditableRowBinding(LinearLayout rootView, AppCompatTextView city, AppCompatTextView address, AppCompatTextView distance, AppCompatImageButton editButton) {
    this.rootView = rootView;
    this.city = city;
    this.address = address;
    this.distance = distance;
    this.editButton = editButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditableRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its id in id before searching. When a view is missing, the break leaves id
   * naming that child. For example, if there is no distance view, id stays R.id.distance and the
   * exception names it. If all four views are found, the method returns before the block ends.
   */
  public static EditableRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.city;
      AppCompatTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distance;
      AppCompatTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.editButton;
      AppCompatImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      return new EditableRowBinding((LinearLayout) rootView, city, address, distance, editButton);
    }
    // Reached only through a break. Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
