/*
 * Holds typed references to the icon_text_row layout's root LinearLayout, its icon and its two
 * text views. inflate builds the layout and then calls bind, which finds each view by id or fails.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/icon_text_row.xml. */
public final class IconTextRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView icon;
  public final AppCompatTextView title;
  public final AppCompatTextView subtitle;

  private IconTextRowBinding(LinearLayout rootView, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IconTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked, so bind always receives the layout
    // root. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.icon_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconTextRowBinding bind(View rootView) {
    int id;
    // Views are checked in the order icon, title, then subtitle. A break leaves id on the first
    // one not found, and the code after the block turns it into the resource name in the exception
    // message.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a root of another class throws ClassCastException.
      return new IconTextRowBinding((LinearLayout) rootView, icon, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
