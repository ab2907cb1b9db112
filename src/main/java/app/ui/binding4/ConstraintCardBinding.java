/*
 * Inflates or binds the constraint_card layout and holds typed references to its seven required
 * child views, with a ConstraintLayout as root. inflate builds the view tree and passes it to
 * bind. bind looks up each child by id in a fixed order and fails on the first one that is absent.
 * Callers then reach the views through the public final fields.
 */
package app.ui.binding4;

import com.fenlazo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.fenlazo.android.core.custom.RepeatedDots;

/**
 * Only bind creates instances, so every field is non-null once an object exists.
 */
public final class ConstraintCardBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView icon;

  public final AppCompatImageView badgeIcon;

  public final TextView label;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView secondaryText;

  public final AppCompatImageView arrowIcon;

  /**
   * RepeatedDots is a custom view type; this binding only stores the reference found under
   * cardDots.
   */
  public final RepeatedDots dots;

  private ConstraintCardBinding(ConstraintLayout root, AppCompatImageView icon,
      AppCompatImageView badgeIcon, TextView label, AppCompatTextView primaryText,
      AppCompatTextView secondaryText, AppCompatImageView arrowIcon, RepeatedDots dots) {
    this.root = root;
    this.icon = icon;
    this.badgeIcon = badgeIcon;
    this.label = label;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.arrowIcon = arrowIcon;
    this.dots = dots;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false, so the parent still supplies layout params, then adds the
   * view itself only when asked. With attachToParent true, a null parent throws at addView.
   */
  public static ConstraintCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.constraint_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block lets any failed lookup skip the return and reach one shared error path. id
   * always holds the id tried last, so the exception names the first missing view: if badgeIcon is
   * absent, the message names badgeIcon even when later views are missing too. A root that is not
   * a ConstraintLayout passes the lookups but throws ClassCastException at the constructor call.
   */
  public static ConstraintCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cardIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.badgeIcon;
      AppCompatImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.cardLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.cardDots;
      RepeatedDots dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      return new ConstraintCardBinding((ConstraintLayout) rootView, icon, badgeIcon, label, primaryText, secondaryText, arrowIcon, dots);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
