/*
 * Binding for a layout with a single text view in a LinearLayout root. inflate loads the layout,
 * adds it to the parent when asked, and then calls bind, which throws naming the text view's id
 * when it is absent.
 */
package app.ui.binding5;

import app.ui.screens.StringIds;
import app.ui.screens.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final AppCompatTextView textView;

   private SingleTextBinding(LinearLayout rootView, AppCompatTextView textView) {
      this.rootView = rootView;
      this.textView = textView;
   }

   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated unattached so the returned root is the layout itself; addView below attaches it
      // only on request.
      View root = inflater.inflate(StringIds.secondStringId, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static SingleTextBinding bind(View rootView) {
      int id = ViewIds.ninthViewId;
      AppCompatTextView textView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
      if (textView != null) {
         // The root must be a LinearLayout for this cast to succeed.
         return new SingleTextBinding((LinearLayout)rootView, textView);
      } else {
         // getResourceName turns the missing id into a readable name for the exception.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
   }
}
