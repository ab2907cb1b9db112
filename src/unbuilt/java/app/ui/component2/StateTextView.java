package app.ui.component2;

import android.view.View;
import android.widget.LinearLayout;

import app.stop.StopListener;
import app.ui.bindings.TitleSubtitleBinding;

import kotlin.Unit;

import app.host.c_2;
import app.host.d_2;

import kotlin.jvm.internal.Intrinsics;

import v2.n_2;

/**
 * Builds a clickable title and subtitle row driven by a StopListener's state.
 */
public abstract class StateTextView {
   public static final View createStateView(c_2 $this$createStateView, final StopListener component) {
      Intrinsics.checkNotNullParameter($this$createStateView, "<this>");
      Intrinsics.checkNotNullParameter(component, "component");
      // Inflated detached from the parent; the returned root is attached by the caller.
      TitleSubtitleBinding binding = TitleSubtitleBinding.inflate(d_2.c($this$createStateView), $this$createStateView.getParent(), false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      // The whole row is the click target, forwarding to the component rather than handling it
      // here.
      binding.getRoot().setOnClickListener(view -> onClick$lambda$0(component, view));
      // Observation is tied to the host lifecycle, so each new state overwrites both texts.
      n_2.h(component.getState(), $this$createStateView.getLifecycle(), null, state -> applyState(binding, (StopListener.StopEvent) state), 2, null);
      LinearLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   private static final void onClick$lambda$0(StopListener $component, View it) {
      $component.onClick();
   }

   private static final Unit applyState(TitleSubtitleBinding binding, StopListener.StopEvent state) {
      Intrinsics.checkNotNullParameter(state, "state");
      binding.subtitleView.setText(state.getSubtitle());
      binding.titleView.setText(state.getTitle());
      return Unit.INSTANCE;
   }
}
