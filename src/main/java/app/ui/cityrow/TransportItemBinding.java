/*
 * Holds typed references to a transport row: two text views and two image views under a
 * LinearLayout root. inflate creates the row, and bind finds each view by id in field order,
 * throwing with the first missing one's name. The constructor just stores the results.
 */
package app.ui.cityrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/transport_item.xml. */
public final class TransportItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Never null after bind, which throws before construction if any view is missing.
   */
  public final AppCompatTextView cityView;
  public final AppCompatTextView addressView;
  public final AppCompatImageView addNumberView;
  public final AppCompatImageView extraView;

  private TransportItemBinding(LinearLayout rootView, AppCompatTextView cityView, AppCompatTextView addressView, AppCompatImageView addNumberView, AppCompatImageView extraView) {
    this.rootView = rootView;
    this.cityView = cityView;
    this.addressView = addressView;
    this.addNumberView = addNumberView;
    this.extraView = extraView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TransportItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so bind gets the row's own root, not parent.
    View root = inflater.inflate(R.layout.transport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TransportItemBinding bind(View rootView) {
    int id;
    // Each step stores its id first, so when a lookup returns null the break leaves id naming that
    // view.
    missingId: {
      id = R.id.cityView;
      AppCompatTextView cityView = ViewBindings.findChildViewById(rootView, id);
      if (cityView == null) {
        break missingId;
      }

      id = R.id.addressView;
      AppCompatTextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.addNumberView;
      AppCompatImageView addNumberView = ViewBindings.findChildViewById(rootView, id);
      if (addNumberView == null) {
        break missingId;
      }

      id = R.id.extraView;
      AppCompatImageView extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }
      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new TransportItemBinding((LinearLayout) rootView, cityView, addressView, addNumberView, extraView);
    }
    // Example: a layout without extraView passes the first three lookups and then fails with a
    // message ending in id/extraView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
