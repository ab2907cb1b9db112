/*
 * Holds one pager page: a RecyclerView of route rows driven by its own ItemAdapter and
 * LinearLayoutManager. bind attaches the holder to a RouteListContract and subscribes to its
 * state, feeding each RouteState's items to the adapter. unbind cancels that subscription and
 * stores the first visible position back into the page. The same position is also stored when the
 * lifecycle pauses, through the LifecycleListener registered in the constructor.
 */
package app.pages;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.arkivanov.decompose.Cancellation;

import ui.routes.RouteListContract;
import ui.routes.RouteListContract.RouteState;

public final class PageHolder extends RecyclerView.ViewHolder {
    private final ItemAdapter adapter;
    private final Lifecycle lifecycle;
    private final LinearLayoutManager layoutManager;
    private RouteListContract page;
    private Cancellation subscription;

    public PageHolder(RecyclerView view, Lifecycle lifecycle, LinearLayoutManager manager, ItemAdapter adapter) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.lifecycle = lifecycle;
        this.layoutManager = manager;
        this.adapter = adapter;
        // removeOnPause is false, so this listener stays subscribed across pauses and saves the
        // position on every one.
        lifecycle.subscribe(new LifecycleListener(false, lifecycle, this));
    }

    private final void observeState(RouteListContract $this$observeState) {
        // A fresh flag is created on each bind, so each newly bound page gets exactly one scroll
        // restore.
        Ref.BooleanRef initPage = new Ref.BooleanRef();
        // Cancelling the previous subscription first keeps a rebound holder from feeding an
        // earlier page's items into the adapter.
        Cancellation subscription = this.subscription;
        if (subscription != null) {
            subscription.cancel();
        }
        this.subscription = $this$observeState.getState().subscribe(state -> observeState$lambda$1(this, initPage, $this$observeState, (RouteState) state));
    }

    private static final Unit observeState$lambda$1(PageHolder this$0, Ref.BooleanRef $initPage, RouteListContract $this_observeState, RouteState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this$0.adapter.submitList(it.getItems(), () -> observeState$lambda$1$lambda$0($initPage, $this_observeState, this$0));
        return Unit.INSTANCE;
    }

    private static final void observeState$lambda$1$lambda$0(Ref.BooleanRef $initPage, RouteListContract $this_observeState, PageHolder this$0) {
        // Restore the saved scroll position only once, after the first list has been applied
        if (!$initPage.element) {
            $initPage.element = true;
            // unbind and LifecycleListener.onPause store findFirstVisibleItemPosition here, so the
            // value is used as a row position: a stored 5 scrolls the list until row 5 is visible.
            Number routeId = $this_observeState.getSelectedRoute();
            if (routeId != null) {
                this$0.layoutManager.scrollToPosition(routeId.intValue());
            }
        }
    }

    /**
     * These static accessors let LifecycleListener read the private page and layout manager.
     */
    public static final RouteListContract access$getPage$p(PageHolder pageHolder) {
        return pageHolder.page;
    }

    public static final LinearLayoutManager access$getLayoutManager$p(PageHolder pageHolder) {
        return pageHolder.layoutManager;
    }

    public final void bind(RouteListContract instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        this.page = instance;
        observeState(instance);
    }

    public final void unbind() {
        Cancellation subscription2 = this.subscription;
        if (subscription2 != null) {
            subscription2.cancel();
        }
        this.subscription = null;
        RouteListContract routeListContract = this.page;
        if (routeListContract != null) {
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) for an empty
            // list, and that value is stored as well.
            routeListContract.setSelectedRoute(Integer.valueOf(this.layoutManager.findFirstVisibleItemPosition()));
        }
    }
}
