/*
 * Binds the list_recycler layout, whose root is itself the RecyclerView, so there are no child
 * views to look up. inflate creates the view and passes it to bind, which only checks it and wraps
 * it.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlazo.R;

public final class ListRecyclerBinding implements ViewBinding {
  private final RecyclerView rootView;

  private ListRecyclerBinding(RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static ListRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attached to parent below only when attachToParent is true, so a null parent is then not
    // allowed.
    View root = inflater.inflate(R.layout.list_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListRecyclerBinding bind(View rootView) {
    // The only check bind makes. A non-null view that is not a RecyclerView fails at the cast
    // below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListRecyclerBinding((RecyclerView) rootView);
  }
}
