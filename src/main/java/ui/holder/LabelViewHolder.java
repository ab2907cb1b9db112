/*
 * Shows one stop entry of a route as a clickable label. bind gives the row a ripple background,
 * sets its text from the event's name and makes a click report the event's stop id to onStop.
 * Instances come from Factory.create, which inflates the layout and supplies the callback.
 */
package ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.route2.RouteScreen.RouteEvent.Stop;
import app.ui.binding4.RelativeDividerBinding;
import app.ui.ext.RippleKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class LabelViewHolder extends ViewHolder {

    private final RelativeDividerBinding binding;
    private final Function1 onStop;

    public LabelViewHolder(RelativeDividerBinding binding, Function1 onStop) {
        super(binding.getRoot());

        this.binding = binding;
        this.onStop = onStop;
    }

    public final void bind(Stop event) {

        RelativeDividerBinding binding = 
        this.binding;
        // The event is checked before any view is touched, so a null one throws with the row
        // unchanged.
        Intrinsics.checkNotNullParameter(event, "data");

        View root = binding.getRoot();

        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        root.setBackground(RippleKt.createRipple$default(context, null, null, 3, null));

        // setOnClickListener replaces the previous listener, so a recycled row reports the stop
        // last bound to it.
        root.setOnClickListener(v -> onStop.invoke(event.getStopId()));

        binding.label.setText(event.getName());
    }

    public static final Factory Factory = new Factory(null);

    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final LabelViewHolder create(ViewGroup parent, Function1 onStop) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onStop, "onStop");

            // attachToRoot is false because the RecyclerView attaches the item view itself.
            RelativeDividerBinding binding = RelativeDividerBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

            return new LabelViewHolder(binding, onStop);
        }
    }
}
