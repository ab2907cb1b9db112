/*
 * Binds the check list layout. inflate creates it, and bind resolves a header and three toggle
 * rows by id in order, wrapping each in its own binding. The binding is constructed only once all
 * four are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/check_list.xml. */
public final class CheckListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RowHeaderBinding header;
  public final ToggleRowBinding firstOption;
  public final ToggleRowBinding secondOption;
  public final ToggleRowBinding thirdOption;

  private CheckListBinding(LinearLayout rootView, RowHeaderBinding header, ToggleRowBinding firstOption, ToggleRowBinding secondOption, ToggleRowBinding thirdOption) {
    this.rootView = rootView;
    this.header = header;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CheckListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attach is false here and handled below, so that bind receives the inflated row rather than
    // the parent that inflate would return.
    View root = inflater.inflate(R.layout.check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckListBinding bind(View rootView) {
    int id;
    // Leaving this block by break means the lookup of the current id failed; the code after it
    // turns that id into the error.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      RowHeaderBinding header = RowHeaderBinding.bind(headerView);

      id = R.id.firstOption;
      View firstOptionView = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionView == null) {
        break missingId;
      }
      ToggleRowBinding firstOption = ToggleRowBinding.bind(firstOptionView);

      id = R.id.secondOption;
      View secondOptionView = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionView == null) {
        break missingId;
      }
      ToggleRowBinding secondOption = ToggleRowBinding.bind(secondOptionView);

      // A missing third option is reported only after the header and the first two option bindings
      // have been built.
      id = R.id.thirdOption;
      View thirdOptionView = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionView == null) {
        break missingId;
      }
      ToggleRowBinding thirdOption = ToggleRowBinding.bind(thirdOptionView);
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new CheckListBinding((LinearLayout) rootView, header, firstOption, secondOption, thirdOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with no secondOption the message is "Missing required view with ID: " followed
    // by the full resource name of secondOption.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
