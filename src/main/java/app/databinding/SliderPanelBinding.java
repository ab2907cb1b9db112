/*
 * Binds the slider_panel layout, whose rows are layouts of their own. bind finds each row's root
 * by id in a fixed order: header, firstItem, firstSlider, secondSlider, secondItem, thirdItem. It
 * passes each root to that row type's bind, so the panel holds nested bindings rather than raw
 * views. inflate builds the layout detached, attaches it only when asked, then binds it. The first
 * id not found breaks out of the missingId block, and id still holds that id for the error
 * message.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/slider_panel.xml. */
public final class SliderPanelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RowHeaderBinding header;
  public final ValueRowBinding firstItem;
  public final SliderRowBinding firstSlider;
  public final SliderRowBinding secondSlider;
  public final ToggleRowBinding secondItem;
  public final ToggleRowBinding thirdItem;

  private SliderPanelBinding(LinearLayout rootView, RowHeaderBinding header, ValueRowBinding firstItem, SliderRowBinding firstSlider, SliderRowBinding secondSlider, ToggleRowBinding secondItem, ToggleRowBinding thirdItem) {
    this.rootView = rootView;
    this.header = header;
    this.firstItem = firstItem;
    this.firstSlider = firstSlider;
    this.secondSlider = secondSlider;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SliderPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slider_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SliderPanelBinding bind(View rootView) {
    int id;
    // Each step sets id before it searches, so a break always leaves id naming the row that
    // failed.
    missingId: {
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind can throw on its own, naming a view inside the header row, such as its
      // title, rather than the header id.
      RowHeaderBinding header = RowHeaderBinding.bind(headerView);

      id = R.id.firstItem;
      View firstItemView = ViewBindings.findChildViewById(rootView, id);
      if (firstItemView == null) {
        break missingId;
      }
      ValueRowBinding firstItem = ValueRowBinding.bind(firstItemView);

      id = R.id.firstSlider;
      View firstSliderView = ViewBindings.findChildViewById(rootView, id);
      if (firstSliderView == null) {
        break missingId;
      }
      SliderRowBinding firstSlider = SliderRowBinding.bind(firstSliderView);

      id = R.id.secondSlider;
      View secondSliderView = ViewBindings.findChildViewById(rootView, id);
      if (secondSliderView == null) {
        break missingId;
      }
      SliderRowBinding secondSlider = SliderRowBinding.bind(secondSliderView);

      id = R.id.secondItem;
      View secondItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondItemView == null) {
        break missingId;
      }
      ToggleRowBinding secondItem = ToggleRowBinding.bind(secondItemView);

      id = R.id.thirdItem;
      View thirdItemView = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemView == null) {
        break missingId;
      }
      ToggleRowBinding thirdItem = ToggleRowBinding.bind(thirdItemView);
      // Every row was found and bound; only now is the root cast to LinearLayout and the panel
      // built.
      return new SliderPanelBinding((LinearLayout) rootView, header, firstItem, firstSlider, secondSlider, secondItem, thirdItem);
    }
    // Reached only through a break, so this resolves the missing row's name; for example, if only
    // secondSlider is absent, the message names R.id.secondSlider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
