/*
 * Wraps the FrameLayout root of the pressable item layout; it has no child view fields.
 */
package app.ui.cityrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/pressable_item.xml. */
public final class PressableItemBinding implements ViewBinding {
  private final FrameLayout rootView;


  private PressableItemBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PressableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the item's own root is bound; addView attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.pressable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PressableItemBinding bind(View rootView) {
    // Only casts the root, and a root that is not a FrameLayout throws ClassCastException.
    return new PressableItemBinding((FrameLayout) rootView);
  }
}
