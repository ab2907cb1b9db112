/*
 * Builds a tappable title/subtitle view for a CalendarStopComponent. The layout is inflated
 * without being attached, a tap on the root calls component.stop(), and the component's state is
 * bound to the host lifecycle. Each state shows the current stop as the title and the next stop as
 * the subtitle. The caller receives the root and must add it to a parent.
 */
package app.ui.component2;

import android.view.View;
import android.widget.LinearLayout;

import calendarapi.CalendarStopComponent;
import app.ui.bindings.TitleSubtitleBinding;

import kotlin.Unit;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.LifecycleBinder;

public abstract class StateTextView {
   public static final View createStateView(HostViewContext $this$createStateView, final CalendarStopComponent component) {
      Intrinsics.checkNotNullParameter($this$createStateView, "<this>");
      Intrinsics.checkNotNullParameter(component, "component");
      // The host's parent is passed only so the layout gets fitting layout parameters.
      // attachToParent false leaves adding the view to the caller.
      TitleSubtitleBinding binding = TitleSubtitleBinding.inflate(HostViewContexts.inflaterOf($this$createStateView), $this$createStateView.getParent(), false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      binding.getRoot().setOnClickListener(view -> onClick$lambda$0(component, view));
      LifecycleBinder.bind(component.getState(), $this$createStateView.getLifecycle(), null, state -> applyState(binding, (CalendarStopComponent.State) state));
      LinearLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   private static final void onClick$lambda$0(CalendarStopComponent $component, View it) {
      $component.stop();
   }

   /**
    * Both texts are replaced on every state, so nothing from an earlier state remains.
    */
   private static final Unit applyState(TitleSubtitleBinding binding, CalendarStopComponent.State state) {
      Intrinsics.checkNotNullParameter(state, "state");
      binding.subtitleView.setText(state.getNextStop());
      binding.titleView.setText(state.getStop());
      return Unit.INSTANCE;
   }
}
