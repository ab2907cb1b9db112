/*
 * Holds typed references to the arrow_text layout's root LinearLayout and its two text views.
 * inflate builds the layout and then calls bind, which finds each view by id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/arrow_text.xml. */
public final class ArrowTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView title;
  public final AppCompatTextView arrowText;

  private ArrowTextBinding(LinearLayout rootView, AppCompatTextView title, AppCompatTextView arrowText) {
    this.rootView = rootView;
    this.title = title;
    this.arrowText = arrowText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ArrowTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only when asked. A null parent with attachToParent
    // true would fail at addView.
    View root = inflater.inflate(R.layout.arrow_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArrowTextBinding bind(View rootView) {
    int id;
    // Views are checked in the order title, then arrowText. A break leaves id on the first one not
    // found, and the code after the block names it in the exception.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.arrowText;
      AppCompatTextView arrowText = ViewBindings.findChildViewById(rootView, id);
      if (arrowText == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a root of another class throws ClassCastException.
      return new ArrowTextBinding((LinearLayout) rootView, title, arrowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
