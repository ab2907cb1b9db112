/*
 * Binds the logo row layout: an included logo layout and a badges layout, each wrapped by its own
 * binding, plus the start text, the finishRow container and the finish text. Lookups run in
 * declaration order, and the first absent id ends bind with an exception naming it.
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

/** The views of layout/logo_row.xml. */
public final class LogoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final IconTextBinding logo;
  public final GpsSchedule badges;
  public final AppCompatTextView start;
  public final LinearLayout finishRow;
  public final AppCompatTextView finish;

  private LogoBinding(LinearLayout rootView, IconTextBinding logo, GpsSchedule badges, AppCompatTextView start, LinearLayout finishRow, AppCompatTextView finish) {
    this.rootView = rootView;
    this.logo = logo;
    this.badges = badges;
    this.start = start;
    this.finishRow = finishRow;
    this.finish = finish;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LogoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent when attachToParent is true, so parent must not be
    // null in that case.
    View root = inflater.inflate(R.layout.logo_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LogoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.logo;
      View logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }
      IconTextBinding logo = IconTextBinding.bind(logoView);

      id = R.id.badges;
      View badgesView = ViewBindings.findChildViewById(rootView, id);
      if (badgesView == null) {
        break missingId;
      }
      // The badges view gets the GpsSchedule binding, the same type ItemBinding uses for its
      // gpsSch view.
      GpsSchedule badges = GpsSchedule.bind(badgesView);

      id = R.id.start;
      AppCompatTextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.finishRow;
      // finishRow is searched from the root like the others, so finish is found whether or not it
      // sits inside finishRow.
      LinearLayout finishRow = ViewBindings.findChildViewById(rootView, id);
      if (finishRow == null) {
        break missingId;
      }

      id = R.id.finish;
      AppCompatTextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }
      return new LogoBinding((LinearLayout) rootView, logo, badges, start, finishRow, finish);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
