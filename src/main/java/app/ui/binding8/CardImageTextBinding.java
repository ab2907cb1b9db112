/*
 * Binds the card_image_text layout to typed fields. inflate creates the view tree and passes its
 * root to bind, which finds the title, icon and detail children by id and keeps them in public
 * fields. bind throws as soon as one of them is absent.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.R;

public final class CardImageTextBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView titleView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView detailView;

  private CardImageTextBinding(ConstraintLayout rootView,
      AppCompatTextView titleView, AppCompatImageView iconView,
      AppCompatTextView detailView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.detailView = detailView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardImageTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent only supplies the layout params here; the view is attached below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardImageTextBinding bind(View rootView) {
    // Tracks the id of the current lookup so the error message can name it.
    int id;
    missingId: {
      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        // Skips to the throw and leaves the icon and detail unlooked-up.
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.detail_view;
      AppCompatTextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // Reached only once all three children exist.
      return new CardImageTextBinding((ConstraintLayout) rootView, titleView, iconView, detailView);
    }
    // Raised with the resource name of whichever child was missing first.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
