/*
 * Binds the item_two_text layout to typed fields. inflate creates the view tree and passes its
 * root to bind, which finds two text views by id and keeps them in public fields. bind throws if
 * either is absent.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.R;

public final class ItemTwoTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Filled from R.id.name_view.
   */
  public final AppCompatTextView titleView;

  /**
   * Filled from R.id.value_view.
   */
  public final AppCompatTextView subtitleView;

  private ItemTwoTextBinding(LinearLayout rootView, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTwoTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the view is attached below only when asked, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTwoTextBinding bind(View rootView) {
    // Holds the id of the current lookup for the error message.
    int id;
    missingId: {
      id = R.id.name_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.value_view;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws here.
      return new ItemTwoTextBinding((LinearLayout) rootView, titleView, subtitleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
