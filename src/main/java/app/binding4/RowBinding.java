/*
 * Wraps a LinearLayout row that is reached from ContentBinding.bind through its pillView child.
 * checkView and labelView are kept as plain View, so only View methods are available on them
 * without a cast, while noteView is typed as an ImageView. bind checks the three ids in order and
 * throws naming the first one absent.
 */
package app.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.R;

public final class RowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View checkView;

  public final ImageView noteView;

  public final View labelView;

  private RowBinding(LinearLayout rootView, View checkView,
      ImageView noteView, View labelView) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.noteView = noteView;
    this.labelView = labelView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checkView;
      View checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.noteView;
      // Only this lookup is narrowed to a widget class, so only a non-ImageView under this id
      // triggers a ClassCastException.
      ImageView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.labelView;
      View labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout.
      return new RowBinding((LinearLayout) rootView, checkView, noteView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
