/*
 * Wraps the LinearLayout root of the city row header layout; it exposes no child views.
 */
package app.ui.cityrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/city_row_header.xml. */
public final class HeaderBinding implements ViewBinding {
  private final LinearLayout rootView;


  private HeaderBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the header's own root.
    View root = inflater.inflate(R.layout.city_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderBinding bind(View rootView) {
    // No lookups happen, so binding never fails on a missing view; the cast throws
    // ClassCastException if the root is not a LinearLayout.
    return new HeaderBinding((LinearLayout) rootView);
  }
}
