/*
 * Wraps the views of the row_header layout so callers reach its one title view without repeated
 * lookups. inflate builds the layout, attaches it to the parent only when asked, and always passes
 * the new root to bind. bind finds title by id under the root and pairs it with the root. If title
 * is absent, bind throws a NullPointerException naming the resource id, so no binding is ever
 * created without its view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/row_header.xml. */
public final class RowHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView title;

  private RowHeaderBinding(LinearLayout rootView, AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RowHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so bind sees the new root itself; addView then
    // attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a root of any other type fails here with a
      // ClassCastException.
      return new RowHeaderBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
