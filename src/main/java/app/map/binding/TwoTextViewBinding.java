/*
 * Binds the two_text_view layout to typed fields: a LinearLayout root holding a title TextView and
 * a subtitle TextView. inflate creates the view without attaching it, adds it to parent on
 * request, and then calls bind. bind looks up both children by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.map.binding;

import com.fenlazo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private TwoTextViewBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With false, the layout's root is returned instead of parent, so bind receives the
    // LinearLayout itself.
    final View root = inflater.inflate(R.layout.two_text_view, parent, false);
    // Here parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return TwoTextViewBinding.bind(root);
  }

  @NonNull
  public static TwoTextViewBinding bind(@NonNull final View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // id is reassigned before each lookup, so breaking out leaves the failing id for the message
    // built below.
    missingId: {
      id = R.id.title_text;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // The cast requires the bound view itself to be a LinearLayout.
      return new TwoTextViewBinding((LinearLayout) rootView, titleText, subtitleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
