/*
 * Binds a panel layout that holds six FloatingActionButton children under a ConstraintLayout root,
 * and exposes each one as a public final field. inflate builds the tree and hands its root to
 * bind. bind resolves cardView, editView, logoView, rowView, scrollView and listView in that order
 * and stops at the first one not found. It has no nested bindings, so every lookup is a direct
 * typed call to findChildViewById.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.fenlazo.R;

public final class FabMenuBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FloatingActionButton cardView;

  public final FloatingActionButton editView;

  public final FloatingActionButton logoView;

  public final FloatingActionButton rowView;

  public final FloatingActionButton scrollView;

  public final FloatingActionButton listView;

  private FabMenuBinding(ConstraintLayout rootView, FloatingActionButton cardView,
      FloatingActionButton editView, FloatingActionButton logoView,
      FloatingActionButton rowView, FloatingActionButton scrollView,
      FloatingActionButton listView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.editView = editView;
    this.logoView = logoView;
    this.rowView = rowView;
    this.scrollView = scrollView;
    this.listView = listView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FabMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so the return value is always the
    // layout root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_indicator_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FabMenuBinding bind(View rootView) {
    int id;
    // The labelled block gives all six checks one exit, and id records which lookup returned null.
    missingId: {
      id = R.id.cardView;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id of another class would throw ClassCastException rather than break out.
      FloatingActionButton cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.editView;
      FloatingActionButton editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.logoView;
      FloatingActionButton logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.rowView;
      FloatingActionButton rowView = ViewBindings.findChildViewById(rootView, id);
      if (rowView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      FloatingActionButton scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.listView;
      FloatingActionButton listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Reaching this line means all six buttons were found, and the root must be a
      // ConstraintLayout for the cast to succeed.
      return new FabMenuBinding((ConstraintLayout) rootView, cardView, editView, logoView, rowView,
          scrollView, listView);
    }
    // The id left from the failed step is turned into its resource name, for example
    // "package:id/rowView" when the fourth lookup misses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
