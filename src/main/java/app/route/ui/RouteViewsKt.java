/*
 * Builds the route list screen. It inflates a recycler layout, attaches a RouteAdapter whose
 * callbacks forward to the ScreenController, and keeps the adapter's list in step with the
 * controller's state through the host lifecycle. Tapping a route calls onItemSelected with its
 * route id, and tapping a row's top part calls onRangeChanged with the route id and direction.
 * Each emitted state's items go to submitList, which diffs them against the current list.
 */
package app.route.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.list.decoration.VerticalDividerDecoration;

import app.transit2.ScreenController;

import kotlin.Unit;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.LifecycleBinder;
import app.lifecycle.BindMode;

import app.binding5.RecyclerLayoutBinding;

public abstract class RouteViewsKt {
    public static final View createRouteView(HostViewContext host, ScreenController component) {
        Intrinsics.checkNotNullParameter(host, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        RecyclerLayoutBinding binding = RecyclerLayoutBinding.inflate(HostViewContexts.inflaterOf(host), host.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        ScheduleCallback scheduleCallback = new ScheduleCallback(component);
        RouteCallback routeCallback = new RouteCallback(component);
        RouteAdapter adapter = new RouteAdapter(routeCallback, scheduleCallback);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HostViewContexts.contextOf(host));
        RecyclerView recycler = binding.recycler;
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(layoutManager);
        // With no item animator, diff updates are applied without change or move animations.
        recycler.setItemAnimator(null);
        Context context = recycler.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        recycler.addItemDecoration(VerticalDividerDecoration.Companion.createDivider(context, 16));
        // When a diff moves items while the first row is showing, scroll back to row 0. An item
        // moved to the top then stays in view instead of the list following the old first item
        // down.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    layoutManager.scrollToPosition(0);
                }
            }
        });
        // Ties collection of the controller's state to the host lifecycle in RESUME_PAUSE mode,
        // and submits each received state's items to the adapter.
        LifecycleBinder.bind(component.getState(), host.getLifecycle(), BindMode.RESUME_PAUSE, state -> invokeSuspend(adapter, (ScreenController.ScreenState) state));
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    // Function reference to ScreenController.onItemSelected.
    static final class RouteCallback extends FunctionReferenceImpl implements Function1 {
        RouteCallback(Object receiver) {
            // Routes a tapped route's id to the controller's onItemSelected.
            super(1, receiver, ScreenController.class, "onItemSelected", "onItemSelected(I)V", 0);
        }

        public final void onRouteSelected(int p0) {
            ((ScreenController) this.receiver).onItemSelected(p0);
        }

        @Override
        public Object invoke(Object obj) {
            // Unboxes the route id that the adapter passes as a generic object.
            onRouteSelected(((Number) obj).intValue());
            return Unit.INSTANCE;
        }
    }

    // Function reference to ScreenController.onRangeChanged.
    static final class ScheduleCallback extends FunctionReferenceImpl implements Function2 {
        ScheduleCallback(Object receiver) {
            // Routes the route id and direction of a top-row tap to the controller's
            // onRangeChanged.
            super(2, receiver, ScreenController.class, "onRangeChanged", "onRangeChanged(II)V", 0);
        }

        public final void onScheduleSelected(int p0, int p1) {
            ((ScreenController) this.receiver).onRangeChanged(p0, p1);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            // Unboxes both arguments, route id first and direction second, in the order
            // onPressSchedule passes them.
            onScheduleSelected(((Number) obj).intValue(), ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    private static final Unit invokeSuspend(RouteAdapter $adapter, ScreenController.ScreenState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // submitList diffs the new items with the adapter's callback, so only rows that differ are
        // rebound.
        $adapter.submitList(it.getItems());
        return Unit.INSTANCE;
    }
}
