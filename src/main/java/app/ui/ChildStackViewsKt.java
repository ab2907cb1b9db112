/*
 * Builds a full-size host view for the NearBy feature's child stack, bound to the host lifecycle.
 * Whenever the stack changes, the host's children are replaced by a single view for the new active
 * child. Overlay content becomes a bottom-sheet overlay view, and Screen content becomes a screen
 * view.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import app.elvivel.ScreenViews;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import com.arkivanov.decompose.router.stack.ChildStack;
import app.nearby.NearByFeatureComponent;
import app.stackview.StackHostView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public abstract class ChildStackViewsKt {
   private static final View buildChildView(HostViewContext viewContext, NearByFeatureComponent.Content content) {
      View view;
      if (content instanceof NearByFeatureComponent.Content.Overlay) {
         view = BottomSheetViewsKt.createOverlay(viewContext, ((NearByFeatureComponent.Content.Overlay)content).getContent());
      } else {
         if (!(content instanceof NearByFeatureComponent.Content.Screen)) {
            // Content kinds other than Overlay and Screen throw.
            throw new NoWhenBranchMatchedException();
         }

         view = ScreenViews.createScreen(viewContext, ((NearByFeatureComponent.Content.Screen)content).getContent());
      }

      return view;
   }

   public static final View createChildStack(final HostViewContext viewContext, NearByFeatureComponent component) {
      StackHostView stackView = new StackHostView(HostViewContexts.contextOf(viewContext));
      // -1 is MATCH_PARENT for both width and height.
      stackView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
      // Only the new stack's active child is used when rebuilding. The old stack is passed along
      // but not read.
      stackView.bind(component.getStack(), viewContext.getLifecycle(),
              (childContext, parent, newStack, oldStack) -> replaceChildView((HostViewContext)childContext, (ViewGroup)parent,
                      (ChildStack)newStack, (ChildStack)oldStack));
      return stackView;
   }

   // Replaces whatever the parent shows with the view of the newly active child.
   private static final Unit replaceChildView(HostViewContext viewContext, ViewGroup parent, ChildStack newStack, ChildStack oldStack) {
      // The old views are cleared first, so the parent never holds more than one child view.
      parent.removeAllViews();
      parent.addView(buildChildView(viewContext, (NearByFeatureComponent.Content)newStack.getActive().getInstance()));
      return Unit.INSTANCE;
   }
}
