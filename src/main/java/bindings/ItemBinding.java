/*
 * Binds the page item layout: three text views and three included layouts (logo, gpsSch, alert),
 * each found by id and then handed to its own binding's bind. inflate builds the tree and
 * delegates to bind. bind checks the children in the order logo, start, finishLabel, finish,
 * gpsSch, alert and stops at the first one that is absent.
 */
package bindings;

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
import ui.routes.binding.AlertBinding;

/** The views of layout/page_item.xml. */
public final class ItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IconTextBinding logo;
  public final AppCompatTextView start;
  public final AppCompatTextView finishLabel;
  public final AppCompatTextView finish;
  public final GpsSchedule gpsSch;
  public final AlertBinding alert;

  private ItemBinding(LinearLayout rootView, IconTextBinding logo, AppCompatTextView start, AppCompatTextView finishLabel, AppCompatTextView finish, GpsSchedule gpsSch, AlertBinding alert) {
    this.rootView = rootView;
    this.logo = logo;
    this.start = start;
    this.finishLabel = finishLabel;
    this.finish = finish;
    this.gpsSch = gpsSch;
    this.alert = alert;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does that, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBinding bind(View rootView) {
    // Last id looked up. On a break it becomes the resource name in the exception message: a
    // missing alert view, for example, reports the name of R.id.alert.
    int id;
    missingId: {
      id = R.id.logo;
      View logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }
      // Only the included root's presence is checked here; its own children are left to
      // IconTextBinding.bind.
      IconTextBinding logo = IconTextBinding.bind(logoView);

      id = R.id.start;
      AppCompatTextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.finishLabel;
      AppCompatTextView finishLabel = ViewBindings.findChildViewById(rootView, id);
      if (finishLabel == null) {
        break missingId;
      }

      id = R.id.finish;
      AppCompatTextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.gpsSch;
      View gpsSchView = ViewBindings.findChildViewById(rootView, id);
      if (gpsSchView == null) {
        break missingId;
      }
      GpsSchedule gpsSch = GpsSchedule.bind(gpsSchView);

      id = R.id.alert;
      View alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }
      AlertBinding alert = AlertBinding.bind(alertView);
      // Every lookup above has succeeded by this point, and the cast requires the layout's root to
      // be a LinearLayout.
      return new ItemBinding((LinearLayout) rootView, logo, start, finishLabel, finish, gpsSch, alert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
