/*
 * Binds the progress button layout, a label and a progress bar in a FrameLayout root, and fails
 * with the id of whichever of the two is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/progress_button.xml. */
public final class ProgressButtonBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final AppCompatTextView label;
  public final ProgressBar progress;

  private ProgressButtonBinding(FrameLayout rootView, AppCompatTextView label, ProgressBar progress) {
    this.rootView = rootView;
    this.label = label;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ProgressButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the button itself, which bind
    // expects.
    View root = inflater.inflate(R.layout.progress_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProgressButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      // The lookups are typed by assignment, so a view of another class under this id throws
      // ClassCastException.
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The label is checked first, so when both views are missing the error names label.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      return new ProgressButtonBinding((FrameLayout) rootView, label, progress);
    }
    // Reached only through a break, with id holding the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
