/*
 * Binding for a linear row with a label, an icon and a progress bar. It has no inflate and binds
 * an already inflated view, such as the header include of ConstraintItemBinding. bind checks the
 * label, then the icon, then the progress bar, and throws naming the first missing id.
 */
package app.ui.binding5;

import app.ui.screens.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearItemBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final AppCompatImageView iconView;
   public final AppCompatTextView labelView;
   public final ProgressBar progressBar;

   private LinearItemBinding(LinearLayout rootView, AppCompatTextView labelView, AppCompatImageView iconView, ProgressBar progressBar) {
      this.rootView = rootView;
      this.labelView = labelView;
      this.iconView = iconView;
      this.progressBar = progressBar;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static LinearItemBinding bind(View rootView) {
      // id tracks the lookup in progress, so the exception names the first child that is absent.
      int id = ViewIds.firstViewId;
      AppCompatTextView labelView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (labelView != null) {
         id = ViewIds.thirdViewId;
         AppCompatImageView iconView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
         if (iconView != null) {
            id = ViewIds.seventhViewId;
            ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
               // The cast requires the root to be a LinearLayout.
               return new LinearItemBinding((LinearLayout)rootView, labelView, iconView, progressBar);
            }
         }
      }

      // Converts the failed id to its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
