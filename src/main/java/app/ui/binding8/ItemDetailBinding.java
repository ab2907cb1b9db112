/*
 * Binds the item_detail layout to typed fields. inflate creates the view tree and passes its root
 * to bind. bind finds two text views and a container by id, and wraps two included sections with
 * their own binding classes, GpsSchedule and IconTextBinding. It throws as soon as any required
 * view is absent, naming that view's resource.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.cityrow.GpsSchedule;
import app.ui.cityrow.IconTextBinding;
import com.fenlazo.R;

public final class ItemDetailBinding implements ViewBinding {
  /**
   * The root from bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Filled from R.id.name_view, not from a title id.
   */
  public final AppCompatTextView titleView;

  public final LinearLayout container;

  public final GpsSchedule firstSection;

  public final IconTextBinding secondSection;

  /**
   * Filled from R.id.value_view, not from a footer id.
   */
  public final AppCompatTextView footerView;

  private ItemDetailBinding(LinearLayout rootView, AppCompatTextView titleView,
      LinearLayout container, GpsSchedule firstSection,
      IconTextBinding secondSection, AppCompatTextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.container = container;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.footerView = footerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only, then attaches by hand if asked; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDetailBinding bind(View rootView) {
    // Always holds the id of the lookup in progress, so the throw below names the missing view.
    int id;
    missingId: {
      id = R.id.name_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.first_section;
      View firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }
      // Only the presence of the section's root is checked here. Its contents are bound by
      // GpsSchedule.bind before the next lookup runs.
      GpsSchedule binding_firstSection = GpsSchedule.bind(firstSection);

      id = R.id.second_section;
      View secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }
      // As with the first section, only the root is checked here, and IconTextBinding.bind binds
      // what is inside it.
      IconTextBinding binding_secondSection = IconTextBinding.bind(secondSection);

      id = R.id.value_view;
      AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Reached only when both text views, the container and both sections were all found.
      return new ItemDetailBinding((LinearLayout) rootView, titleView, container,
          binding_firstSection, binding_secondSection, footerView);
    }
    // Names the first missing view. A missing second section, for example, means the value view
    // was never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
