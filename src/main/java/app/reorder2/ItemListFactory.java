/*
 * Builds the view for a summary-item list screen: it inflates a list layout, wires its
 * RecyclerView to a RouteListAdapter with drag support, and keeps the list in step with the
 * component's state. Row taps reach the component's selectItem and reorders reach its setItems
 * through two function-reference wrappers built around the component. The state subscription is
 * tied to the host lifecycle in RESUME_PAUSE mode, so bindState runs only while the host is
 * resumed. Each state emission toggles the placeholder title and the list, submits the items, and
 * turns dragging on or off.
 */
package app.reorder2;

import app.binding6.ListScreenBinding;
import app.listing.SummaryItemListView;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.List;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.ObserveLifecycleMode;
import com.arkivanov.decompose.value.ValueExtKt;

public abstract class ItemListFactory {
   public static final View createView(HostViewContext view, SummaryItemListView component) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      Intrinsics.checkNotNullParameter(component, "component");
      // Inflated with attachToParent false; the root is returned, and the caller attaches it to
      // the hierarchy.
      ListScreenBinding binding = ListScreenBinding.inflate(HostViewContexts.inflaterOf(view), view.getParent(), false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      // Adapts the component's selectItem to the Function1 the adapter takes; invoke unboxes the
      // position from a Number and returns Unit.
      class PressFunction extends FunctionReferenceImpl implements Function1 {
         PressFunction(Object receiver) {
            super(1, receiver, SummaryItemListView.class, "press", "press(I)V", 0);
         }

         @Override
         public Object invoke(Object p0) {
            this.press(((Number) p0).intValue());
            return Unit.INSTANCE;
         }

         public final void press(int p0) {
            ((SummaryItemListView) receiver).selectItem(p0);
         }
      }
      // Forwards a reordered list to the component's setItems; the null check rejects a missing
      // list before it reaches the component.
      class ReorderFunction extends FunctionReferenceImpl implements Function1 {
         ReorderFunction(Object receiver) {
            super(1, receiver, SummaryItemListView.class, "reorder", "reorder(Ljava/util/List;)V", 0);
         }

         @Override
         public Object invoke(Object p0) {
            this.reorder((List) p0);
            return Unit.INSTANCE;
         }

         public final void reorder(List p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            ((SummaryItemListView) receiver).setItems(p0);
         }
      }
      // Adapter and drag callback are final locals because the state lambda below captures both.
      final RouteListAdapter adapter = new RouteListAdapter(new PressFunction(component), new ReorderFunction(component));
      final ItemDragCallbackX dragCallback = new ItemDragCallbackX(adapter);
      RecyclerView recyclerView = binding.list;
      // With no item animator, list changes from submitList appear without change animations.
      recyclerView.setItemAnimator(null);
      recyclerView.setAdapter(adapter);
      recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
      // ItemTouchHelper routes touch-driven drags through dragCallback; whether dragging is
      // allowed is set later from state.
      new ItemTouchHelper(dragCallback).attachToRecyclerView(recyclerView);
      ValueExtKt.subscribe(component.getState(), view.getLifecycle(), ObserveLifecycleMode.RESUME_PAUSE,
              state -> bindState(binding, adapter, dragCallback, (SummaryItemListView.SummaryItemListState) state));
      FrameLayout root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   private static final Unit bindState(ListScreenBinding binding, RouteListAdapter adapter, ItemDragCallbackX dragCallback, SummaryItemListView.SummaryItemListState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      // The title acts as the empty placeholder; the list is shown only when it has items.
      binding.title.setVisibility(state.getItems().isEmpty() ? 0 : 8);
      // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of title and list is shown, e.g. an
      // empty list shows only the title.
      binding.list.setVisibility(!state.getItems().isEmpty() ? 0 : 8);
      // submitList diffs the new items against the current list using the adapter's item callback.
      adapter.submitList(state.getItems());
      // The drag flag is reapplied on every emission, so a state that disables dragging takes
      // effect immediately.
      dragCallback.setEnabled(state.isEnableDrag());
      return Unit.INSTANCE;
   }
}
