/*
 * Binds the menu grid: a header plus six value rows, looked up by id one after another under the
 * root and each wrapped in a ValueRowBinding. The whole binding is built only when every lookup
 * succeeds. The first absent id stops the search and is named in the thrown NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/menu_grid.xml. */
public final class MenuGridBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RowHeaderBinding header;
  public final ValueRowBinding itemOne;
  public final ValueRowBinding itemTwo;
  public final ValueRowBinding itemThree;
  public final ValueRowBinding itemFour;
  public final ValueRowBinding itemFive;
  public final ValueRowBinding itemSix;

  private MenuGridBinding(LinearLayout rootView, RowHeaderBinding header, ValueRowBinding itemOne, ValueRowBinding itemTwo, ValueRowBinding itemThree, ValueRowBinding itemFour, ValueRowBinding itemFive, ValueRowBinding itemSix) {
    this.rootView = rootView;
    this.header = header;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MenuGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so inflate hands back the row itself; attaching, when asked,
    // is a separate addView.
    View root = inflater.inflate(R.layout.menu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MenuGridBinding bind(View rootView) {
    int id;
    // The labeled block is a forward jump: break skips the constructor and falls through to the
    // error for the current id.
    missingId: {
      id = R.id.header;
      // findChildViewById searches rootView's children, so the ids must belong to views inside the
      // layout.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      RowHeaderBinding header = RowHeaderBinding.bind(headerView);

      // Lookups run in field order, so with itemThree and itemFive both absent the error names
      // itemThree.
      id = R.id.itemOne;
      View itemOneView = ViewBindings.findChildViewById(rootView, id);
      if (itemOneView == null) {
        break missingId;
      }
      ValueRowBinding itemOne = ValueRowBinding.bind(itemOneView);

      id = R.id.itemTwo;
      View itemTwoView = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoView == null) {
        break missingId;
      }
      ValueRowBinding itemTwo = ValueRowBinding.bind(itemTwoView);

      id = R.id.itemThree;
      View itemThreeView = ViewBindings.findChildViewById(rootView, id);
      if (itemThreeView == null) {
        break missingId;
      }
      ValueRowBinding itemThree = ValueRowBinding.bind(itemThreeView);

      id = R.id.itemFour;
      View itemFourView = ViewBindings.findChildViewById(rootView, id);
      if (itemFourView == null) {
        break missingId;
      }
      ValueRowBinding itemFour = ValueRowBinding.bind(itemFourView);

      id = R.id.itemFive;
      View itemFiveView = ViewBindings.findChildViewById(rootView, id);
      if (itemFiveView == null) {
        break missingId;
      }
      ValueRowBinding itemFive = ValueRowBinding.bind(itemFiveView);

      id = R.id.itemSix;
      View itemSixView = ViewBindings.findChildViewById(rootView, id);
      if (itemSixView == null) {
        break missingId;
      }
      ValueRowBinding itemSix = ValueRowBinding.bind(itemSixView);
      // All seven bindings exist at this point, and the root is cast to LinearLayout, the layout's
      // root type.
      return new MenuGridBinding((LinearLayout) rootView, header, itemOne, itemTwo, itemThree, itemFour, itemFive, itemSix);
    }
    // getResourceName turns the int id back into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
