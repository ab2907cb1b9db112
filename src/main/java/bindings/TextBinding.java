/*
 * Binds the plain text layout: a FrameLayout root around one text view, which bind finds after
 * inflate creates the tree.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/plain_text.xml. */
public final class TextBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatTextView text;

  private TextBinding(FrameLayout rootView, AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static TextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only by the addView below, never during inflation.
    View root = inflater.inflate(R.layout.plain_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextBinding bind(View rootView) {
    int id;
    missingId: {
      // The single required child; if it is absent, bind throws NullPointerException with the
      // resource name of R.id.text.
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The cast fails if the root is not a FrameLayout.
      return new TextBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
