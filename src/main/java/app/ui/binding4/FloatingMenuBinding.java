/*
 * Inflates or binds the floating_menu layout: five FloatingActionButtons and an included menu
 * under a ConstraintLayout root. LinearIncludeBinding wraps the menu view and in turn wraps its
 * two rows in LinearRowBinding, so one bind call checks ids on three levels. Lookups are strictly
 * ordered and stop at the first failure.
 */
package app.ui.binding4;

import com.fenlazo.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FloatingMenuBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final FloatingActionButton addFab;

  public final FloatingActionButton editFab;

  /**
   * Nested binding for the included menu; its root and rows are reached through this field.
   */
  public final LinearIncludeBinding menu;

  public final FloatingActionButton deleteFab;

  public final FloatingActionButton shareFab;

  public final FloatingActionButton closeFab;

  private FloatingMenuBinding(ConstraintLayout root, FloatingActionButton addFab,
      FloatingActionButton editFab, LinearIncludeBinding menu, FloatingActionButton deleteFab,
      FloatingActionButton shareFab, FloatingActionButton closeFab) {
    this.root = root;
    this.addFab = addFab;
    this.editFab = editFab;
    this.menu = menu;
    this.deleteFab = deleteFab;
    this.shareFab = shareFab;
    this.closeFab = closeFab;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FloatingMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id, in the order addFab, editFab, menu, the menu's inner ids,
   * deleteFab, shareFab, closeFab.
   */
  public static FloatingMenuBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addFab;
      FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.editFab;
      FloatingActionButton editFab = ViewBindings.findChildViewById(rootView, id);
      if (editFab == null) {
        break missingId;
      }

      id = R.id.menu;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      // Runs before the remaining buttons are checked. A missing id inside the menu therefore
      // throws from LinearIncludeBinding.bind and is reported ahead of any missing deleteFab,
      // shareFab or closeFab.
      LinearIncludeBinding binding_menu = LinearIncludeBinding.bind(menu);

      id = R.id.deleteFab;
      FloatingActionButton deleteFab = ViewBindings.findChildViewById(rootView, id);
      if (deleteFab == null) {
        break missingId;
      }

      id = R.id.shareFab;
      FloatingActionButton shareFab = ViewBindings.findChildViewById(rootView, id);
      if (shareFab == null) {
        break missingId;
      }

      id = R.id.closeFab;
      FloatingActionButton closeFab = ViewBindings.findChildViewById(rootView, id);
      if (closeFab == null) {
        break missingId;
      }

      return new FloatingMenuBinding((ConstraintLayout) rootView, addFab, editFab, binding_menu, deleteFab, shareFab, closeFab);
    }
    // Only failures at this level reach here; a nested bind that fails throws its own exception,
    // naming its own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
