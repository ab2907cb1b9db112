/*
 * Wraps an already inflated LinearLayout that holds two image views and a text view. The class has
 * no inflate method, and here it is built only by ContentBinding.bind from that binding's
 * progressView child. bind checks logoView, mediaView, then tagView, and throws naming the first
 * id that is absent.
 */
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlazo.R;

public final class HeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView logoView;

  public final AppCompatImageView mediaView;

  public final TextView tagView;

  private HeaderBinding(LinearLayout rootView, AppCompatImageView logoView,
      AppCompatImageView mediaView, TextView tagView) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.mediaView = mediaView;
    this.tagView = tagView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // The search covers only the views under the given root, so this logoView is a different
      // view from FabMenuBinding's logoView even though both use the same id constant.
      id = R.id.logoView;
      AppCompatImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.mediaView;
      AppCompatImageView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout.
      return new HeaderBinding((LinearLayout) rootView, logoView, mediaView, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
