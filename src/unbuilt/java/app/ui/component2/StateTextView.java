package app.ui.component2;

import android.view.View;
import android.widget.LinearLayout;

import app.stop.StopListener;
import app.ui.bindings.TitleSubtitleBinding;

import dg.L_2;

import app.host.c_2;
import app.host.d_2;

import sg.t_2;

import v2.n_2;

/**
 * Builds a clickable title and subtitle row driven by a StopListener's state.
 */
public abstract class StateTextView {
   public static final View createStateView(c_2 $this$createStateView, final StopListener component) {
      t_2.h($this$createStateView, "<this>");
      t_2.h(component, "component");
      // Inflated detached from the parent; the returned root is attached by the caller.
      TitleSubtitleBinding binding = TitleSubtitleBinding.inflate(d_2.c($this$createStateView), $this$createStateView.getParent(), false);
      t_2.g(binding, "inflate(...)");
      // The whole row is the click target, forwarding to the component rather than handling it
      // here.
      binding.getRoot().setOnClickListener(view -> onClick$lambda$0(component, view));
      // Observation is tied to the host lifecycle, so each new state overwrites both texts.
      n_2.h(component.getState(), $this$createStateView.getLifecycle(), null, state -> applyState(binding, (StopListener.StopEvent) state), 2, null);
      LinearLayout root = binding.getRoot();
      t_2.g(root, "getRoot(...)");
      return root;
   }

   private static final void onClick$lambda$0(StopListener $component, View it) {
      $component.onClick();
   }

   private static final L_2 applyState(TitleSubtitleBinding binding, StopListener.StopEvent state) {
      t_2.h(state, "state");
      binding.subtitleView.setText(state.getSubtitle());
      binding.titleView.setText(state.getTitle());
      return L_2.a;
   }
}
