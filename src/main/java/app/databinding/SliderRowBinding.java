/*
 * Binds the slider_row layout's label, seekBar and value views to the row's root. bind looks them
 * up in that order and wraps them with the root, cast to LinearLayout. inflate creates the layout
 * detached, adds it to the parent only when attachToParent is true, then binds it. The first view
 * not found stops the search, and bind throws a NullPointerException naming that view's resource
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/slider_row.xml. */
public final class SliderRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView label;
  public final SeekBar seekBar;
  public final AppCompatTextView value;

  private SliderRowBinding(LinearLayout rootView, AppCompatTextView label, SeekBar seekBar, AppCompatTextView value) {
    this.rootView = rootView;
    this.label = label;
    this.seekBar = seekBar;
    this.value = value;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SliderRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slider_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SliderRowBinding bind(View rootView) {
    int id;
    // A break skips the constructor and leaves id set to the first view not found. For example,
    // with label present but no seek bar, id is R.id.seekBar when the message is built.
    missingId: {
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      return new SliderRowBinding((LinearLayout) rootView, label, seekBar, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
