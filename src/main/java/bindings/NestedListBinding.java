/*
 * Binds a layout whose root is itself the RecyclerView, so there are no child ids to look up and
 * bind cannot fail on a missing view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/nested_list.xml. */
public final class NestedListBinding implements ViewBinding {
  private final RecyclerView rootView;


  private NestedListBinding(RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static NestedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nested_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NestedListBinding bind(View rootView) {
    // The only check is this cast: a root that is not a RecyclerView throws ClassCastException.
    return new NestedListBinding((RecyclerView) rootView);
  }
}
