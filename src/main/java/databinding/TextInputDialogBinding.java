/*
 * Binds the single text field of the text input dialog layout. inflate builds the layout and hands
 * the root to bind, which checks that the required child exists and throws when it doesn't.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/text_input_dialog.xml. */
public final class TextInputDialogBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatEditText editText;

  private TextInputDialogBinding(FrameLayout rootView, AppCompatEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Attaching happens after inflation, so bind receives the inflated root rather than the parent;
   * parent must be non-null when attachToParent is true.
   */
  public static TextInputDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a FrameLayout.
   */
  public static TextInputDialogBinding bind(View rootView) {
    int id;
    // The labelled block gives one failure path: break missingId skips the return and falls
    // through to the error below, with id still holding the id that was looked for.
    missingId: {
      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      return new TextInputDialogBinding((FrameLayout) rootView, editText);
    }
    // getResourceName gives the id's full name in the form package:type/entry, so the message ends
    // in id/editText when the field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
