/*
 * Builds a full-size RecyclerView listing the TransfersView component's items and keeps it in step
 * with the component's state, bound to the host lifecycle. Each state emission replaces the
 * adapter's list. A tap on a row calls the component's select with that row's id through a bound
 * function reference.
 */
package app.ui.selector;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.observable.LifecycleBinder;
import app.transfers.ui.TransfersView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class SelectorPanels {
    /**
     * submitList diffs against the current list, so only changed rows are rebound.
     */
    private static final Unit bindSelection(SelectionAdapter selectionAdapter, TransfersView.State it) {
        Intrinsics.checkNotNullParameter(it, "it");
        selectionAdapter.submitList(it.getItems());
        return Unit.INSTANCE;
    }

    public static final View createPanel(HostViewContext hostViewContext, TransfersView component) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        // bound reference to TransfersView.select
        final class SelectReference extends FunctionReferenceImpl implements Function1 {
            SelectReference(Object receiver) {
                super(1, receiver, TransfersView.class, "select", "select(Ljava/lang/String;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                // Casts the generic argument to String and returns Unit, as Function1 requires; a
                // non-String argument fails the cast.
                select((String) o);
                return Unit.INSTANCE;
            }

            public final void select(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                ((TransfersView) receiver).select(p0);
            }
        }
        SelectionAdapter selectionAdapter = new SelectionAdapter(new SelectReference(component));
        RecyclerView recyclerView = new RecyclerView(HostViewContexts.contextOf(hostViewContext));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // With no item animator, rows update in place without change animations when a new list
        // arrives.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(selectionAdapter);
        // Orientation 1 is vertical, drawing a divider between stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), 1));
        LifecycleBinder.bindTo$default(component.getState(), hostViewContext.getLifecycle(), null,
                state -> bindSelection(selectionAdapter, (TransfersView.State) state), 2, null);
        return recyclerView;
    }
}
