/*
 * Builds a full-size vertical RecyclerView for a PagedListComponent. The component's state stream
 * is bound to the host lifecycle, and each state's items are pushed into an ItemListAdapter, while
 * reaching the bottom of the list asks the component for more items.
 */
package app.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.paged.PagedListComponent;

import kotlin.Unit;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import kotlin.jvm.internal.Intrinsics;

import app.lifecycle.LifecycleBinder;

public abstract class ListViewsKt {

    public static final View createRecyclerView(HostViewContext context, PagedListComponent component) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        ItemListAdapter adapter = new ItemListAdapter();

        RecyclerView recyclerView = new RecyclerView(HostViewContexts.contextOf(context));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // With no item animator, rows change without the default add, remove and change
        // animations.
        recyclerView.setItemAnimator(null);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);

                // Request more items once the list cannot scroll further down.
                if (!recyclerView.canScrollVertically(1)) {
                    // This check runs on every scroll state change, so loadMore may be called more
                    // than once while the list stays at the bottom.
                    component.loadMore();
                }
            }
        });

        LifecycleBinder.bind(component.getState(), context.getLifecycle(), null, it -> submitItems(adapter, (PagedListComponent.State) it));

        return recyclerView;
    }

    private static Unit submitItems(ItemListAdapter adapter, PagedListComponent.State it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // ListAdapter diffs the new list against the current one and dispatches only the rows that
        // changed.
        adapter.submitList(it.getItems());

        return Unit.INSTANCE;
    }
}
