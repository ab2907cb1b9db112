/*
 * Builds the drag-reorderable list screen for a StartFinishItemListView and keeps it in step with
 * the component's state. create inflates the layout and wires a ReorderableAdapter: row taps reach
 * the component's selectItem, and saved orders reach its setItems. It attaches an
 * ItemDragCallbackE through ItemTouchHelper and ties state updates to the host lifecycle. Each
 * delivered state goes through renderState, which swaps between the empty title and the list,
 * submits the items and turns dragging on or off.
 */
package app.reorder2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.ListScreenBinding;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.lifecycle.BindMode;
import app.lifecycle.LifecycleBinder;
import app.listing.StartFinishItemListView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListScreen {

    public static View create(HostViewContext viewContext, StartFinishItemListView component) {
        Intrinsics.checkNotNullParameter(viewContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        ListScreenBinding binding = ListScreenBinding.inflate(HostViewContexts.inflaterOf(viewContext), viewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        // PressFunction receives a row position; ReorderFunction receives the list of item ids
        // that saveItemOrder builds when a drag ends.
        ReorderableAdapter adapter = new ReorderableAdapter(new PressFunction(component), new ReorderFunction(component));

        ItemDragCallbackE dragCallback = new ItemDragCallbackE(adapter);

        RecyclerView recyclerView = binding.list;
        // With no item animator, the swaps submitted during a drag and later state updates appear
        // without the default item animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        new ItemTouchHelper(dragCallback).attachToRecyclerView(recyclerView);

        // Binding runs in RESUME_PAUSE mode on the host lifecycle; each state the binder delivers
        // is rendered in full with the captured binding, adapter and drag callback.
        LifecycleBinder.bind(component.getState(), viewContext.getLifecycle(), BindMode.RESUME_PAUSE, (newState) ->
            renderState( binding, adapter, dragCallback, (StartFinishItemListView.StartFinishItemListState) newState)
        );

        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;

    }

    private static final Unit renderState(ListScreenBinding binding, ReorderableAdapter adapter, ItemDragCallbackE dragCallback, StartFinishItemListView.StartFinishItemListState state) {

        Intrinsics.checkNotNullParameter(state, "state");
        // Exactly one of title and list is visible: an empty item list shows the title and hides
        // the list, and any non-empty list does the reverse.
        binding.title.setVisibility(state.getItems().isEmpty() ? View.VISIBLE : View.GONE);
        binding.list.setVisibility(!state.getItems().isEmpty() ? View.VISIBLE : View.GONE );
        adapter.submitList(state.getItems());
        // A state with isEnableDrag false makes onMove refuse moves until a later state turns
        // dragging back on.
        dragCallback.setEnabled(state.isEnableDrag());
        return Unit.INSTANCE;
    }

    final static class PressFunction extends FunctionReferenceImpl implements Function1 {
        PressFunction(Object receiver) {
            super(1, receiver, StartFinishItemListView.class, "press", "press(I)V", 0);
        }

        @Override
        public Object invoke(Object p0) {

            // The erased Function1 call brings the position boxed as a Number; it is unboxed to
            // int before reaching selectItem.
            invoke(((Number)p0).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(int p0) {
            ((StartFinishItemListView) receiver).selectItem(p0);
        }
    }

    final static class ReorderFunction extends FunctionReferenceImpl implements Function1 {
        ReorderFunction(Object receiver) {
            super(1, receiver, StartFinishItemListView.class, "reorder", "reorder(Ljava/util/List;)V", 0);
        }

        @Override
        public Object invoke(Object p0) {

            List p = (List)p0;
            invoke(p);
            return Unit.INSTANCE;
        }

        /**
         * The list comes from saveItemOrder as item ids in display order and is passed on to the
         * component's setItems.
         */
        public final void invoke(List p0) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            ((StartFinishItemListView) this.receiver).setItems(p0);
        }

    }

}
