/*
 * View binding for a constraint-layout row holding a guideline, a title and a subtitle, and two
 * nested includes bound through LinearItemBinding and ProgressItemBinding. inflate loads the
 * layout, optionally adds it to the parent, and delegates to bind. bind looks up each required
 * child in turn and throws, naming the first id it could not find.
 */
package app.ui.binding5;

import app.ui.screens.StringIds;
import app.ui.screens.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintItemBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final AppCompatTextView titleView;
   public final AppCompatTextView subtitleView;
   public final LinearItemBinding headerBinding;
   public final Guideline guideline;
   public final ProgressItemBinding footerBinding;

   private ConstraintItemBinding(ConstraintLayout rootView, Guideline guideline, AppCompatTextView titleView, AppCompatTextView subtitleView, LinearItemBinding headerBinding, ProgressItemBinding footerBinding) {
      this.rootView = rootView;
      this.guideline = guideline;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.headerBinding = headerBinding;
      this.footerBinding = footerBinding;
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   public static ConstraintItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false and adding the view afterwards keeps the returned root as the
      // row itself rather than the parent.
      View root = inflater.inflate(StringIds.firstStringId, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * id always holds the id being looked up, so when a lookup fails the exception names that view;
    * the order is guideline, title, subtitle, header, footer.
    */
   public static ConstraintItemBinding bind(View rootView) {
      int id = ViewIds.secondViewId;
      Guideline guideline = (Guideline)ViewBindings.findChildViewById(rootView, id);
      if (guideline != null) {
         id = ViewIds.fifthViewId;
         AppCompatTextView titleView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
         if (titleView != null) {
            id = ViewIds.sixthViewId;
            AppCompatTextView subtitleView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (subtitleView != null) {
               id = ViewIds.eighthViewId;
               View headerBinding = ViewBindings.findChildViewById(rootView, id);
               if (headerBinding != null) {
                  // The nested bind throws with its own missing id if the header lacks a child.
                  LinearItemBinding header = LinearItemBinding.bind(headerBinding);
                  id = ViewIds.tenthViewId;
                  View footerBinding = ViewBindings.findChildViewById(rootView, id);
                  if (footerBinding != null) {
                     ProgressItemBinding footer = ProgressItemBinding.bind(footerBinding);
                     // A root that is not a ConstraintLayout fails this cast with
                     // ClassCastException.
                     return new ConstraintItemBinding((ConstraintLayout)rootView, guideline, titleView, subtitleView, header, footer);
                  }
               }
            }
         }
      }

      // getResourceName gives the id's full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
