/*
 * Creates a text item whose root is shown or hidden by a boolean stream. createVisibleView
 * inflates the layout unattached, binds the component's observed value to the host lifecycle
 * through applyVisibility, and returns the root for the caller to add.
 */
package app.ui.component2;

import android.view.View;
import android.widget.LinearLayout;

import app.component2.ComponentProvider;
import app.ui.bindings.TextItemBinding;

import kotlin.Unit;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.LifecycleBinder;

public abstract class VisibilityViewFactory {
   public static final View createVisibleView(HostViewContext $this$createVisibleView, final ComponentProvider component) {
      Intrinsics.checkNotNullParameter($this$createVisibleView, "<this>");
      Intrinsics.checkNotNullParameter(component, "component");
      TextItemBinding binding = TextItemBinding.inflate(HostViewContexts.inflaterOf($this$createVisibleView), $this$createVisibleView.getParent(), false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      // Shows or hides the root view whenever the observed value changes
      LifecycleBinder.bind(component.getComponentContext(), $this$createVisibleView.getLifecycle(), null, visible -> applyVisibility(binding, (Boolean) visible));
      LinearLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   private static final Unit applyVisibility(TextItemBinding bindings, boolean visible) {
      // 0 is VISIBLE and 8 is GONE. Using GONE rather than INVISIBLE means a hidden item also
      // gives up its space in the surrounding layout.
      bindings.getRoot().setVisibility(visible ? 0 : 8);
      return Unit.INSTANCE;
   }
}
