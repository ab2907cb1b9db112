/*
 * Holds typed references to the two image views of the gps schedule layout, under a LinearLayout
 * root. inflate builds the layout, and bind finds both views by id, throwing with the missing
 * one's name.
 */
package app.ui.cityrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/gps_schedule.xml. */
public final class GpsSchedule implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView firstView;
  public final AppCompatImageView secondView;

  private GpsSchedule(LinearLayout rootView, AppCompatImageView firstView, AppCompatImageView secondView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GpsSchedule inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so bind receives the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.gps_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GpsSchedule bind(View rootView) {
    int id;
    // The first failed lookup breaks out with id naming that view; firstView is checked before
    // secondView.
    missingId: {
      id = R.id.firstView;
      AppCompatImageView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.secondView;
      AppCompatImageView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }
      return new GpsSchedule((LinearLayout) rootView, firstView, secondView);
    }
    // Example: a missing secondView gives a message ending in id/secondView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
