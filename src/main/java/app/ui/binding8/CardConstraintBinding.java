/*
 * Binds the card_constraint layout to typed fields. inflate creates the view tree and passes its
 * root to bind. bind looks up the four required children by id and keeps them in public fields, so
 * callers need not search again. It stops with an exception naming the first child it cannot find.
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

public final class CardConstraintBinding implements ViewBinding {
  /**
   * The layout root. bind casts the given view to ConstraintLayout, so a root of any other type
   * throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView footerView;

  private CardConstraintBinding(ConstraintLayout rootView,
      AppCompatTextView titleView, AppCompatTextView subtitleView,
      AppCompatImageView iconView, AppCompatTextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.footerView = footerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardConstraintBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies the layout params. The view is added by
    // hand below only when asked, and attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardConstraintBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so the exception below names exactly the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        // Leaves the labeled block and jumps to the throw, so the remaining lookups are never
        // tried.
        break missingId;
      }

      id = R.id.subtitle_view;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only after all four children were found.
      return new CardConstraintBinding((ConstraintLayout) rootView, titleView, subtitleView,
          iconView, footerView);
    }
    // Reports the first missing child by its resource name; a missing subtitle view, for example,
    // stops binding before the icon and footer are looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
