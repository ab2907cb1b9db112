package app.ui.cityrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenlazo.R;

/** The views of layout/city_row.xml. */
public final class CityRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout infoRow;
  public final AppCompatTextView nameView;
  public final LinearLayout detailRow;
  public final AppCompatTextView subtitleView;
  public final AppCompatTextView valueView;
  public final LinearLayout footerRow;
  public final AppCompatTextView labelView;

  private CityRowBinding(LinearLayout rootView, LinearLayout infoRow, AppCompatTextView nameView, LinearLayout detailRow, AppCompatTextView subtitleView, AppCompatTextView valueView, LinearLayout footerRow, AppCompatTextView labelView) {
    this.rootView = rootView;
    this.infoRow = infoRow;
    this.nameView = nameView;
    this.detailRow = detailRow;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.footerRow = footerRow;
    this.labelView = labelView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CityRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CityRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.infoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.nameView;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.detailRow;
      LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
      if (detailRow == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.valueView;
      AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.footerRow;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.labelView;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }
      return new CityRowBinding((LinearLayout) rootView, infoRow, nameView, detailRow, subtitleView, valueView, footerRow, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
