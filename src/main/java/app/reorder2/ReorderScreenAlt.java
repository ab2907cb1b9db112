/*
 * Builds the list screen for a GpsItemListView component. It inflates the layout and sets up a
 * ReorderAdapterAlt whose callbacks send row presses to selectItem and saved id lists to setItems,
 * then hooks an ItemDragCallbackJ onto the list through an ItemTouchHelper. State is observed only
 * while the view's lifecycle is resumed. Each state shows either the empty title or the list,
 * submits the items and sets whether dragging is allowed.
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
import app.listing.GpsItemListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReorderScreenAlt {
    public static final View createView(final ViewContext viewContext, GpsItemListView component) {
        Intrinsics.checkNotNullParameter(viewContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // Not attached to the parent at inflation; the returned root is attached by the caller.
        ListScreenBinding binding = ListScreenBinding.inflate(ViewContextExtKt.getLayoutInflater(viewContext), viewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        // Wraps the component's selectItem as the Function1 that receives a pressed row's
        // position, converting the boxed Number to an int.
        final class PressFunction extends FunctionReferenceImpl implements Function1 {
            PressFunction(Object p0) {
                super(1, p0, GpsItemListView.class, "press", "press(I)V", 0);
            }

            @Override
            public Object invoke(Object position) {
                this.press(((Number) position).intValue());
                return Unit.INSTANCE;
            }

            public final void press(int p0) {
                ((GpsItemListView) this.receiver).selectItem(p0);
            }
        }
        // Wraps the component's setItems as the Function1 that receives the ordered id list from
        // savePositions.
        final class ReorderFunction extends FunctionReferenceImpl implements Function1 {
            ReorderFunction(Object p0) {
                super(1, p0, GpsItemListView.class, "reorder", "reorder(Ljava/util/List;)V", 0);
            }

            @Override
            public Object invoke(Object ids) {
                this.reorder((List) ids);
                return Unit.INSTANCE;
            }

            public final void reorder(List items) {
                Intrinsics.checkNotNullParameter(items, "p0");
                ((GpsItemListView) this.receiver).setItems(items);
            }

        }

        final ReorderAdapterAlt adapter = new ReorderAdapterAlt(new PressFunction(component), new ReorderFunction(component));
        // The drag callback gets the same adapter that is set on the list, so its moves change
        // what is displayed.
        final ItemDragCallbackJ dragCallback = new ItemDragCallbackJ(adapter);
        RecyclerView list = binding.list;
        // Removing the item animator makes updates from submitList show without animation.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        ItemTouchHelper touchHelper = new ItemTouchHelper((ItemTouchHelper.Callback) dragCallback);
        touchHelper.attachToRecyclerView(list);
        // Subscribed on resume and unsubscribed on pause, so nothing is rendered while the screen
        // is paused.
        ValueExtKt.subscribe(component.getState(), viewContext.getLifecycle(), ObserveLifecycleMode.RESUME_PAUSE,
                state -> renderState(binding, adapter, dragCallback, (GpsItemListView.GpsItemListState) state));
        FrameLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static Unit renderState(final ListScreenBinding binding, final ReorderAdapterAlt adapter, final ItemDragCallbackJ dragCallback, final GpsItemListView.GpsItemListState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // With 0 as VISIBLE and 8 as GONE, the title shows only for an empty item list and the
        // list only otherwise.
        binding.title.setVisibility(state.getItems().isEmpty() ? 0 : 8);
        binding.list.setVisibility(!state.getItems().isEmpty() ? 0 : 8);
        // Replaces any unsaved order left by moveItem with the state's list.
        adapter.submitList(state.getItems());
        // Drag permission is updated after the items, not before as on the header-item screen.
        dragCallback.setEnabled(state.isEnableDrag());
        return Unit.INSTANCE;
    }
}
