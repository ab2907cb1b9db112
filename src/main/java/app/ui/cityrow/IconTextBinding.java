/*
 * Holds typed references to the icon and text views of the icon text layout, under a FrameLayout
 * root. inflate builds the layout, and bind finds both views by id, throwing with the missing
 * one's name.
 */
package app.ui.cityrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/icon_text.xml. */
public final class IconTextBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatImageView iconView;
  public final AppCompatTextView textView;

  private IconTextBinding(FrameLayout rootView, AppCompatImageView iconView, AppCompatTextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params but not attached to, so the layout's own root reaches
    // bind.
    View root = inflater.inflate(R.layout.icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconTextBinding bind(View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the view that was not found;
    // iconView is checked first.
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      return new IconTextBinding((FrameLayout) rootView, iconView, textView);
    }
    // Example: a layout without textView gives a message ending in id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
