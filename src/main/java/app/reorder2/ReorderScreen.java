/*
 * Builds the list screen for an ItemListView component. It inflates the layout and sets up a
 * ReorderAdapter that sends presses to selectItem and saved id lists to setItems, then attaches a
 * drag callback through an ItemTouchHelper. Component state is watched only while the view's
 * lifecycle is resumed. Each state shows either the empty title or the list, turns dragging on or
 * off, and submits the items to the adapter.
 */
package app.reorder2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arkivanov.decompose.extensions.android.ViewContext;
import com.arkivanov.decompose.extensions.android.ViewContextExtKt;
import com.arkivanov.decompose.value.ObserveLifecycleMode;
import com.arkivanov.decompose.value.ValueExtKt;

import java.util.List;

import app.binding6.ListScreenBinding;
import app.listing.ItemListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReorderScreen {
    public static final View createView(final ViewContext viewContext, ItemListView component) {
        Intrinsics.checkNotNullParameter(viewContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // Inflated without attaching to the parent; the caller gets the root back and attaches it.
        ListScreenBinding binding = ListScreenBinding.inflate(ViewContextExtKt.getLayoutInflater(viewContext), viewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        // Turns the component's selectItem into the Function1 the adapter calls with a row
        // position, unboxing the Number to an int.
        final class PressFunction extends FunctionReferenceImpl implements Function1 {
            PressFunction(Object p0) {
                super(1, p0, ItemListView.class, "press", "press(I)V", 0);
            }

            @Override
            public Object invoke(Object position) {
                this.press(((Number) position).intValue());
                return Unit.INSTANCE;
            }

            public final void press(int p0) {
                ((ItemListView) this.receiver).selectItem(p0);
            }
        }
        // Turns the component's setItems into the Function1 that savePositions calls with the
        // ordered id list.
        final class ReorderFunction extends FunctionReferenceImpl implements Function1 {
            ReorderFunction(Object p0) {
                super(1, p0, ItemListView.class, "reorder", "reorder(Ljava/util/List;)V", 0);
            }

            @Override
            public Object invoke(Object ids) {
                this.reorder((List) ids);
                return Unit.INSTANCE;
            }

            public final void reorder(List items) {
                Intrinsics.checkNotNullParameter(items, "p0");
                ((ItemListView) this.receiver).setItems(items);
            }

        }

        final ReorderAdapter adapter = new ReorderAdapter(new PressFunction(component), new ReorderFunction(component));
        // The drag callback and the RecyclerView share one adapter instance, so drags act on the
        // list on screen.
        final ItemDragCallbackC dragCallback = new ItemDragCallbackC(adapter);
        RecyclerView list = binding.list;
        // With no item animator, changes from submitList appear without animation.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        ItemTouchHelper touchHelper = new ItemTouchHelper((ItemTouchHelper.Callback) dragCallback);
        touchHelper.attachToRecyclerView(list);
        // RESUME_PAUSE subscribes when the lifecycle resumes and unsubscribes when it pauses, so
        // states are rendered only while resumed.
        ValueExtKt.subscribe(component.getState(), viewContext.getLifecycle(), ObserveLifecycleMode.RESUME_PAUSE,
                state -> renderState(binding, dragCallback, adapter, (ItemListView.ItemListState) state));

        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static Unit renderState(final ListScreenBinding binding, final ItemDragCallbackC dragCallback, final ReorderAdapter adapter, final ItemListView.ItemListState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of title and list shows, and the
        // title shows only when there are no items.
        binding.title.setVisibility(state.getItems().isEmpty() ? 0 : 8);
        binding.list.setVisibility(!state.getItems().isEmpty() ? 0 : 8);
        // Dragging is switched before the new items are submitted.
        dragCallback.setEnabled(state.isEnableDrag());
        // Submitting the state's list replaces any order made by moveItem that has not been passed
        // back through savePositions.
        adapter.submitList(state.getItems());
        return Unit.INSTANCE;
    }
}
