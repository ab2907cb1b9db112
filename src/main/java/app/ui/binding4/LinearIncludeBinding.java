/*
 * Binds an already inflated LinearLayout that holds two included rows, wrapping each in
 * LinearRowBinding. It has no inflate method and is reached from FloatingMenuBinding.bind. The
 * first row is found and fully bound before the second is looked up.
 */
package app.ui.binding4;

import com.fenlazo.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class LinearIncludeBinding implements ViewBinding {
  private final LinearLayout root;

  public final LinearRowBinding firstRow;

  public final LinearRowBinding secondRow;

  private LinearIncludeBinding(LinearLayout root, LinearRowBinding firstRow,
      LinearRowBinding secondRow) {
    this.root = root;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Expects rootView to be the included menu view. Each row's ids are then searched only within
   * that row, so both rows can use the same child ids.
   */
  public static LinearIncludeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.firstRow;
      View firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      LinearRowBinding binding_firstRow = LinearRowBinding.bind(firstRow);

      id = R.id.secondRow;
      View secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }
      LinearRowBinding binding_secondRow = LinearRowBinding.bind(secondRow);

      return new LinearIncludeBinding((LinearLayout) rootView, binding_firstRow, binding_secondRow);
    }
    // Covers only the two row ids; a failure inside a row is thrown by LinearRowBinding.bind
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
