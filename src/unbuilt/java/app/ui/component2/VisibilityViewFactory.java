package app.ui.component2;

import android.view.View;
import android.widget.LinearLayout;

import app.component2.ComponentProvider;
import app.ui.bindings.TextItemBinding;

import dg.L_2;

import app.host.c_2;
import app.host.d_2;

import sg.t_2;

import v2.n_2;

/**
 * Factory for a row whose only dynamic behaviour is being shown or hidden by the component's
 * observed value.
 */
public abstract class VisibilityViewFactory {
   public static final View createVisibleView(c_2 $this$createVisibleView, final ComponentProvider component) {
      t_2.h($this$createVisibleView, "<this>");
      t_2.h(component, "component");
      // Inflated without attaching; the caller owns adding the returned root to the parent.
      TextItemBinding binding = TextItemBinding.inflate(d_2.c($this$createVisibleView), $this$createVisibleView.getParent(), false);
      t_2.g(binding, "inflate(...)");
      // Shows or hides the root view whenever the observed value changes
      n_2.h(component.getComponentContext(), $this$createVisibleView.getLifecycle(), null, visible -> applyVisibility(binding, (Boolean) visible), 2, null);
      LinearLayout root = binding.getRoot();
      t_2.g(root, "getRoot(...)");
      return root;
   }

   private static final L_2 applyVisibility(TextItemBinding bindings, boolean visible) {
      // 0 is View.VISIBLE and 8 is View.GONE, so a hidden row takes no layout space.
      bindings.getRoot().setVisibility(visible ? 0 : 8);
      return L_2.a;
   }
}
