/*
 * Binds the views of the action row. inflate builds the layout, and bind finds its header and two
 * buttons by id, wraps each in its own binding, and fails on the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/action_row.xml. */
public final class ActionRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RowHeaderBinding header;
  public final ProgressButtonBinding firstButton;
  public final ProgressButtonBinding secondButton;

  private ActionRowBinding(LinearLayout rootView, RowHeaderBinding header, ProgressButtonBinding firstButton, ProgressButtonBinding secondButton) {
    this.rootView = rootView;
    this.header = header;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false and added afterwards, because inflating with attach true returns
    // the parent rather than the row, and bind needs the row.
    View root = inflater.inflate(R.layout.action_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionRowBinding bind(View rootView) {
    int id;
    // Each id is set before its lookup, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind can itself throw for a view missing inside the header.
      RowHeaderBinding header = RowHeaderBinding.bind(headerView);

      id = R.id.firstButton;
      View firstButtonView = ViewBindings.findChildViewById(rootView, id);
      if (firstButtonView == null) {
        break missingId;
      }
      ProgressButtonBinding firstButton = ProgressButtonBinding.bind(firstButtonView);

      id = R.id.secondButton;
      View secondButtonView = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonView == null) {
        break missingId;
      }
      ProgressButtonBinding secondButton = ProgressButtonBinding.bind(secondButtonView);
      return new ActionRowBinding((LinearLayout) rootView, header, firstButton, secondButton);
    }
    // getResourceName gives the full package:id/name form, so the error names secondButton, for
    // example, when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
