/*
 * Binding for a linear row with a primary text, a secondary text and a progress bar. It binds an
 * already inflated view, such as the footer include of ConstraintItemBinding. bind looks the
 * children up in that order and throws naming the first missing id.
 */
package app.ui.binding5;

import app.ui.screens.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressItemBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final AppCompatTextView primaryView;
   public final AppCompatTextView secondaryView;
   public final ProgressBar progressBar;

   private ProgressItemBinding(LinearLayout rootView, AppCompatTextView primaryView, AppCompatTextView secondaryView, ProgressBar progressBar) {
      this.rootView = rootView;
      this.primaryView = primaryView;
      this.secondaryView = secondaryView;
      this.progressBar = progressBar;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ProgressItemBinding bind(View rootView) {
      // Reuses the same first and seventh ids as LinearItemBinding; each lookup searches only
      // under its own root, so the two includes do not clash.
      int id = ViewIds.firstViewId;
      AppCompatTextView primaryView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (primaryView != null) {
         id = ViewIds.fourthViewId;
         AppCompatTextView secondaryView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (secondaryView != null) {
            id = ViewIds.seventhViewId;
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
               // The cast requires the root to be a LinearLayout.
               return new ProgressItemBinding((LinearLayout)rootView, primaryView, secondaryView, progressBar);
            }
         }
      }

      // The message carries the resource name of the id that failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
