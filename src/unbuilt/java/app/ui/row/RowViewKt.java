package app.ui.row;

import screen.TitledScreen;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.schedulers.AppSchedulers;
import app.ui.binding3.FrameContainerBinding;
import app.ui.components.ComponentViewsKt;

import kotlin.Unit;

import app.host.c_2;
import app.host.d_2;

import kotlin.jvm.internal.Intrinsics;

import v2.n_2;

public abstract class RowViewKt {
   public static final View createRow(c_2 viewContext, TitledScreen component) {
      Intrinsics.checkNotNullParameter(viewContext, "<this>");
      Intrinsics.checkNotNullParameter(component, "component");
      // Not attached to the parent yet; the caller attaches the returned root.
      FrameContainerBinding binding = FrameContainerBinding.inflate(d_2.c(viewContext), viewContext.getParent(), false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      binding.contentBinding.toolbar.dismissButton.setOnClickListener(v -> onDismissClick(component, v));
      binding.contentBinding.toolbar.titleView.setText(component.getTitle().b(d_2.b(viewContext)));
      binding.contentBinding.toolbar.refreshButton.setOnClickListener(v -> onRefreshClick(component, v));
      FrameLayout mapControl = binding.mapControl;
      Intrinsics.checkNotNullExpressionValue(mapControl, "mapControl");
      // The content component is built as a child view placed inside mapControl.
      d_2.a(viewContext, mapControl, child -> createContent(component, (c_2) child));
      // Each top inset update pushes the toolbar content down by that many pixels.
      n_2.h(AppSchedulers.INSTANCE.topInset(), viewContext.getLifecycle(), null, inset -> applyTopInset(binding, (Integer) inset), 2, null);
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

   private static final View createContent(TitledScreen component, c_2 child) {
      Intrinsics.checkNotNullParameter(child, "$this$child");
      return ComponentViewsKt.createComponentView(child, component.getContent());
   }

   private static final Unit applyTopInset(FrameContainerBinding binding, int topInset) {
      View toolbarRoot = binding.contentBinding.toolbar.getRoot();
      Intrinsics.checkNotNullExpressionValue(toolbarRoot, "getRoot(...)");
      // Only the top padding changes; the other sides keep their current values.
      toolbarRoot.setPadding(toolbarRoot.getPaddingLeft(), topInset, toolbarRoot.getPaddingRight(), toolbarRoot.getPaddingBottom());
      return Unit.INSTANCE;
   }
}
