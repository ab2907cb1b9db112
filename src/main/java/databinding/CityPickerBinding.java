/*
 * Holds the views of layout city_picker as fields. inflate inflates without attaching, adds the
 * root to the parent only on request, and passes it to bind. bind finds the recycler and the
 * button by id; if either is missing, it leaves the labelled block and throws a
 * NullPointerException naming the missing resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;
import com.google.android.material.button.MaterialButton;

/** The views of layout/city_picker.xml. */
public final class CityPickerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recycler;
  public final MaterialButton button;

  private CityPickerBinding(FrameLayout rootView, RecyclerView recycler, MaterialButton button) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.button = button;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CityPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.city_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CityPickerBinding bind(View rootView) {
    int id;
    // After a break, id still holds the last id looked up, so it names the missing view.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        // Lookups stop at the first missing view, so only the first absent id is reported.
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new CityPickerBinding((FrameLayout) rootView, recycler, button);
    }
    // getResourceName returns the full package:id/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
