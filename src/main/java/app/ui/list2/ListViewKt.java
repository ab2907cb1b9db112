/*
 * Builds a full-size vertical list of timetable hours for a Timetable component. The layout
 * manager is first pointed at the state's saved itemScroll, if there is one. The state stream is
 * then bound to the host lifecycle, so each emitted state submits its items to a ChipListAdapter.
 */
package app.ui.list2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timetable.Timetable;

import kotlin.Unit;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.LifecycleBinder;

public abstract class ListViewKt {
   public static final View createListView(HostViewContext viewContext, Timetable component) {
      Intrinsics.checkNotNullParameter(viewContext, "<this>");
      Intrinsics.checkNotNullParameter(component, "component");
      ChipListAdapter adapter = new ChipListAdapter();
      LinearLayoutManager lm = new LinearLayoutManager(HostViewContexts.contextOf(viewContext));
      // Only the state current at creation is read here. scrollToPosition is kept as pending and
      // applied on the first layout once items exist.
      Number itemScroll = ((Timetable.State) component.getState().getValue()).getItemScroll();
      if (itemScroll != null) {
         lm.scrollToPosition(itemScroll.intValue());
      }

      RecyclerView view = new RecyclerView(viewContext.getParent().getContext());
      view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
      view.setLayoutManager(lm);
      // With no item animator, list updates redraw rows without change animations.
      view.setItemAnimator(null);
      view.setAdapter(adapter);
      LifecycleBinder.bind(component.getState(), viewContext.getLifecycle(), null, state -> updateItems(adapter, (Timetable.State) state));
      return view;
   }

   private static final Unit updateItems(ChipListAdapter adapter, Timetable.State it) {
      Intrinsics.checkNotNullParameter(it, "it");
      adapter.submitList(it.getItems());
      return Unit.INSTANCE;
   }
}
