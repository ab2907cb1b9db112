package app.ui.list2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timetable.Timetable;

import kotlin.Unit;

import app.host.c_2;
import app.host.d_2;

import kotlin.jvm.internal.Intrinsics;

import v2.n_2;

public abstract class ListViewKt {
   public static final View createListView(c_2 viewContext, Timetable component) {
      Intrinsics.checkNotNullParameter(viewContext, "<this>");
      Intrinsics.checkNotNullParameter(component, "component");
      ChipListAdapter adapter = new ChipListAdapter();
      LinearLayoutManager lm = new LinearLayoutManager(d_2.b(viewContext));
      // Restores the saved scroll position, if any, before the list is first laid out.
      Number itemScroll = ((Timetable.State) component.getState().a()).getItemScroll();
      if (itemScroll != null) {
         lm.K1(itemScroll.intValue());
      }

      RecyclerView view = new RecyclerView(viewContext.getParent().getContext());
      view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
      view.setLayoutManager(lm);
      // No item animator, so submitted lists update without change animations.
      view.setItemAnimator(null);
      view.setAdapter(adapter);
      // Every new state replaces the adapter's list; DiffUtil works out which rows changed. The
      // subscription is bound to the view lifecycle.
      n_2.h(component.getState(), viewContext.getLifecycle(), null, state -> updateItems(adapter, (Timetable.State) state), 2, null);
      return view;
   }

   private static final Unit updateItems(ChipListAdapter adapter, Timetable.State it) {
      Intrinsics.checkNotNullParameter(it, "it");
      adapter.submitList(it.getItems());
      return Unit.INSTANCE;
   }
}
