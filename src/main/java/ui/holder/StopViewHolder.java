/*
 * Shows the starting stop of a route as a clickable row. bind sets a ripple background, writes the
 * event's name into the label and makes a click pass the event's stop id to onStop. Factory.create
 * inflates the layout without attaching it and wraps it in a holder.
 */
package ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.route2.RouteScreen.RouteEvent;
import app.ui.binding4.RelativeImageDotsBinding;
import app.ui.ext.RippleKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class StopViewHolder extends ViewHolder {

    private final RelativeImageDotsBinding binding;
    private final Function1 onStop;

    public StopViewHolder(RelativeImageDotsBinding binding, Function1 onStop) {
        super(binding.getRoot());

        this.binding = binding;
        this.onStop = onStop;
    }

    public final void bind(RouteEvent.RouteStart event) {

        RelativeImageDotsBinding binding = 
        this.binding;
        // Checked before the views change, so a null event throws and leaves the previous binding
        // visible.
        Intrinsics.checkNotNullParameter(event, "data");

        View root = binding.getRoot();

        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // A new ripple drawable is created per bind rather than shared between rows.
        root.setBackground(RippleKt.createRipple$default(context, null, null, 3, null));

        // The lambda captures this event, and setting a new listener on each bind drops the one
        // from the row's previous use.
        root.setOnClickListener(v -> onStop.invoke(event.getStopId()));

        binding.label.setText(event.getName());
    }

    public static final Factory Factory = new Factory(null);

    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final StopViewHolder create(ViewGroup parent, Function1 onStop) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onStop, "onStop");

            RelativeImageDotsBinding binding = RelativeImageDotsBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

            return new StopViewHolder(binding, onStop);
        }
    }
}
