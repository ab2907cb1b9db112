/*
 * Builds the arrivals screen as a full-size vertical RecyclerView backed by an ArrivalsAdapter,
 * for a host view context and an ArrivalContract component. Rows use the primary colour when the
 * component's stop id is 0 and the secondary colour otherwise. A row click reaches the component's
 * selectStop with the item id. Each state that LifecycleBinder delivers from the component's state
 * source becomes a submitList call.
 */
package app.arrivals.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.arrival.ArrivalContract;
import app.registry.Labels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.host.HostViewContext;

import dev.icerock.moko.resources.ColorResource;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.lifecycle.LifecycleBinder;

public abstract class ArrivalsViewFactory {
    public static final View createArrivalsView(HostViewContext hostViewContext, ArrivalContract component) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        ColorResource color = component.getStopId() == 0 ? Labels.colors.primary() : Labels.colors.secondary();
        // Function reference to ArrivalContract.press bound to the component.
        final class PressReference extends FunctionReferenceImpl implements Function1 {
            PressReference(Object receiver) {
                super(1, receiver, ArrivalContract.class, "press", "press(I)V", 0);
            }

            @Override
            public Object invoke(Object p0) {
                // The adapter passes the id as a boxed Integer; it is unboxed here, and Unit is
                // returned to satisfy Function1.
                press(((Number) p0).intValue());
                return Unit.INSTANCE;
            }

            public final void press(int p0) {
                ((ArrivalContract) receiver).selectStop(p0);
            }
        }
        ArrivalsAdapter adapter = new ArrivalsAdapter(color, new PressReference(component));
        RecyclerView list = new RecyclerView(hostViewContext.getParent().getContext());
        // -1 is MATCH_PARENT, used for both width and height.
        list.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // With no item animator, list updates are applied without change animations.
        list.setItemAnimator(null);
        LifecycleBinder.bind(component.getState(), hostViewContext.getLifecycle(), null, state -> updateArrivals(adapter, (ArrivalContract.ListState) state));
        return list;
    }

    private static final Unit updateArrivals(ArrivalsAdapter adapter, ArrivalContract.ListState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // ListAdapter diffs the new list against the current one before updating any rows.
        adapter.submitList(it.getItems());
        return Unit.INSTANCE;
    }
}
