/*
 * Wraps an already inflated ConstraintLayout that holds one image view and three text views, and
 * is reached from ContentBinding.bind through its buttonView child. bind resolves leftView,
 * headerView, imageView and overlayView in that order and throws with the resource name of the
 * first one missing. The types follow the declarations, not the names: imageView is a TextView, so
 * callers get text methods on it and no image methods.
 */
package app.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.R;

public final class ItemCardBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView leftView;

  public final TextView headerView;

  public final TextView imageView;

  public final TextView overlayView;

  private ItemCardBinding2(ConstraintLayout rootView,
      AppCompatImageView leftView, TextView headerView,
      TextView imageView, TextView overlayView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.headerView = headerView;
    this.imageView = imageView;
    this.overlayView = overlayView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCardBinding2 bind(View rootView) {
    int id;
    missingId: {
      // Each step stores its id before the lookup, so the error path can name exactly the view
      // that was absent.
      id = R.id.leftView;
      AppCompatImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.headerView;
      TextView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // This assignment casts to TextView, so it throws ClassCastException if the layout holds an
      // image widget under this id.
      TextView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      TextView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      // Every field is non-null once this line is reached, and the root must be a ConstraintLayout
      // for the cast.
      return new ItemCardBinding2((ConstraintLayout) rootView, leftView, headerView, imageView,
          overlayView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
