/*
 * Binds the clickable row layout, whose root is a FrameLayout and which keeps no child views, so
 * binding is only a cast of the root.
 */
package cityrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/clickable_row.xml. */
public final class ClickableBinding implements ViewBinding {
  private final FrameLayout rootView;


  private ClickableBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached and adds the row afterwards, so the row still gets layout params from
   * parent and bind receives the row itself. parent must be non-null when attachToParent is true.
   */
  public static ClickableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clickable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ClickableBinding bind(View rootView) {
    // A root that is not a FrameLayout throws ClassCastException.
    return new ClickableBinding((FrameLayout) rootView);
  }
}
