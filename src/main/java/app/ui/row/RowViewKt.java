/*
 * Builds a screen with a toolbar above a content area for a TitledScreen component. createRow
 * inflates the frame layout, routes the back button to dismiss and the action button to refresh,
 * and sets the title text once from the component's title resource. The component's content view
 * is created for a child view context inside the frame's container. The app's top inset stream is
 * bound to the host lifecycle, so the toolbar's top padding follows it.
 */
package app.ui.row;

import screen.TitledScreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import schedulers.AppSchedulers;
import app.ui.binding3.FrameContainerBinding;
import controls.ComponentViewsKt;

import kotlin.Unit;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.LifecycleBinder;

public abstract class RowViewKt {
   public static final View createRow(HostViewContext viewContext, TitledScreen component) {
      Intrinsics.checkNotNullParameter(viewContext, "<this>");
      Intrinsics.checkNotNullParameter(component, "component");
      // attachToParent is false. The parent only supplies layout params, and the root is returned
      // instead.
      FrameContainerBinding binding = FrameContainerBinding.inflate(HostViewContexts.inflaterOf(viewContext), viewContext.getParent(), false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      binding.contentBinding.contentBinding.backButton.setOnClickListener(v -> onDismissClick(component, v));
      binding.contentBinding.contentBinding.titleText.setText(component.getTitle().getString(HostViewContexts.contextOf(viewContext)));
      binding.contentBinding.contentBinding.actionButton.setOnClickListener(v -> onRefreshClick(component, v));
      FrameLayout mapControl = binding.container;
      Intrinsics.checkNotNullExpressionValue(mapControl, "mapControl");
      // createContent builds the component's content view for the child context that
      // addInflatedView provides for the container.
      HostViewContexts.addInflatedView(viewContext, mapControl, child -> createContent(component, (HostViewContext) child));
      LifecycleBinder.bind(AppSchedulers.INSTANCE.getTopInset(), viewContext.getLifecycle(), null, inset -> applyTopInset(binding, (Integer) inset));
      RelativeLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   private static final void onDismissClick(TitledScreen component, View view) {
      component.dismiss();
   }

   private static final void onRefreshClick(TitledScreen component, View view) {
      component.refresh();
   }

   private static final View createContent(TitledScreen component, HostViewContext child) {
      Intrinsics.checkNotNullParameter(child, "$this$child");
      return ComponentViewsKt.createComponentView(child, component.getContent());
   }

   private static final Unit applyTopInset(FrameContainerBinding binding, int topInset) {
      View toolbarRoot = binding.contentBinding.contentBinding.getRoot();
      Intrinsics.checkNotNullExpressionValue(toolbarRoot, "getRoot(...)");
      // Only the top padding is replaced, not added to, so repeated inset values do not
      // accumulate. An inset of 63 gives a top padding of exactly 63.
      toolbarRoot.setPadding(toolbarRoot.getPaddingLeft(), topInset, toolbarRoot.getPaddingRight(), toolbarRoot.getPaddingBottom());
      return Unit.INSTANCE;
   }
}
