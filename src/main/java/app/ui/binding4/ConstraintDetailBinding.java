/*
 * Inflates or binds the constraint_detail layout. Its ConstraintLayout root has nine required
 * children: a LinearLayout container, a divider kept as a plain View, one image view and several
 * text views. inflate delegates to bind. bind resolves each id in field order and either returns a
 * fully populated binding or throws for the first absent view.
 */
package app.ui.binding4;

import com.fenlazo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


/**
 * Immutable holder: the private constructor sets every reference once, and none is null.
 */
public final class ConstraintDetailBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final LinearLayout container;

  public final TextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatImageView iconView;

  /**
   * Typed as a plain View, so a view of any class under the divider id satisfies the lookup.
   */
  public final View divider;

  public final AppCompatTextView valueView;

  public final AppCompatTextView labelView;

  public final AppCompatTextView amountView;

  public final AppCompatTextView totalView;

  private ConstraintDetailBinding(ConstraintLayout root, LinearLayout container,
      TextView titleView, AppCompatTextView subtitleView, AppCompatImageView iconView, View divider,
      AppCompatTextView valueView, AppCompatTextView labelView, AppCompatTextView amountView,
      AppCompatTextView totalView) {
    this.root = root;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.divider = divider;
    this.valueView = valueView;
    this.labelView = labelView;
    this.amountView = amountView;
    this.totalView = totalView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * parent is passed to the inflater only for layout params. The view is added to it only when
   * attachToParent is true, and in that case parent must be non-null.
   */
  public static ConstraintDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.constraint_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order container, titleView, subtitleView, detailIcon, divider, valueView,
   * detailLabel, amountView, totalView. Reordering them changes which id is reported when several
   * are absent. findChildViewById searches the views below rootView, not rootView itself.
   */
  public static ConstraintDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // The row binding in this package also binds a container id as a LinearLayout. Each search
      // is limited to the rootView it is given, so the two do not collide.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.detailIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.valueView;
      AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.detailLabel;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.amountView;
      AppCompatTextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.totalView;
      AppCompatTextView totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      return new ConstraintDetailBinding((ConstraintLayout) rootView, container, titleView, subtitleView, iconView, divider, valueView, labelView, amountView, totalView);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
