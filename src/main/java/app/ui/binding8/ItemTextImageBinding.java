/*
 * Binds the item_text_image layout to typed fields. inflate creates the view tree and passes its
 * root to bind, which finds two text views and an image by id and keeps them in public fields.
 * bind throws, naming the resource of the first child it cannot find.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.R;

public final class ItemTextImageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView titleView;

  /**
   * Filled from R.id.caption_view.
   */
  public final AppCompatTextView subtitleView;

  public final AppCompatImageView iconView;

  private ItemTextImageBinding(LinearLayout rootView,
      AppCompatTextView titleView, AppCompatTextView subtitleView,
      AppCompatImageView iconView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemTextImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but attached only below, when attachToParent is
    // true; parent must then be non-null.
    View root = inflater.inflate(R.layout.item_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTextImageBinding bind(View rootView) {
    // Keeps the id under lookup so the exception can name it.
    int id;
    missingId: {
      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.caption_view;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        // Skips the icon lookup and goes straight to the throw.
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new ItemTextImageBinding((LinearLayout) rootView, titleView, subtitleView, iconView);
    }
    // Reports the first absent child by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
