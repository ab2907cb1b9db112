/*
 * Binds a route option to a detail row. The row has a ripple-backed clickable container that
 * reports the route id to onRoute, a tinted icon, an optional transport label and an optional
 * styled route number. It also shows time, distance, stop count and last-stop texts.
 * Factory.create inflates the layout and builds the holder.
 */
package ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.content.ContentItem.Route;
import app.content.Icon;
import app.registry.Labels;
import app.route2.RouteScreen.RouteEvent;
import app.ui.binding4.ConstraintDetailBinding;
import app.ui.ext.RippleKt;
import app.ui.ext.ViewsKt;

import dev.icerock.moko.resources.ColorResource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class RouteViewHolder extends ViewHolder {

    private final ConstraintDetailBinding binding;
    private final Function1 onRoute;

    public RouteViewHolder(ConstraintDetailBinding binding, Function1 onRoute) {
        super(binding.getRoot());

        this.binding = binding;
        this.onRoute = onRoute;
    }

    public final void bind(RouteEvent.Route event) {

        ConstraintDetailBinding binding = 
        this.binding;
        Intrinsics.checkNotNullParameter(event, "data");

        View container = binding.container;
        Context context = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The ripple uses the ripple colour from Labels and is rebuilt on each bind rather than
        // shared.
        container.setBackground(RippleKt.createRipple$default(context, null, Labels.INSTANCE.rippleColor(), 1, null));
        // Replacing the listener on each bind keeps clicks tied to the event currently shown, not
        // to the one the recycled view showed before.
        container.setOnClickListener(v -> onRoute.invoke(event.routeId()));

        AppCompatImageView imageView = binding.iconView;
        Intrinsics.checkNotNullExpressionValue(imageView, "icon");
        Icon icon = event.getIcon();
        ColorResource tintColor = Labels.INSTANCE.tintColor();
        ViewsKt.tintImage(imageView, icon, tintColor);

        AppCompatTextView totalView = binding.totalView;
        // Visibility is reset on every bind because holders are reused. Without it, a row that
        // once hid its transport label would stay hidden for a route that has one.
        totalView.setVisibility((event.transport() == null) ? View.GONE : View.VISIBLE);
        totalView.setText(event.transport());

        AppCompatTextView textView3 = binding.valueView;
        // Hidden when there is no route number. The style is applied only when a number exists, so
        // a hidden view may keep the text and style of an earlier route.
        textView3.setVisibility((event.getNumber() == null) ? View.GONE : View.VISIBLE);
        Route route = event.getNumber();
        if (route != null) {
            AppCompatTextView textView4 = textView3;
            Intrinsics.checkNotNull(textView4);
            ViewsKt.applyTextStyle(textView4, route);
        }

        // These four texts are set on every bind, whatever values the event returns, so none
        // carries over from a previous route.
        binding.amountView.setText(event.time());
        binding.subtitleView.setText(event.distance());
        binding.labelView.setText(event.stopsCount());
        binding.titleView.setText(event.lastStop());
    }

    public static final Factory Factory = new Factory(null);

    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RouteViewHolder create(ViewGroup parent, Function1 onRoute) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onRoute, "onRoute");

            // The inflated view is not attached here; RecyclerView adds it when the row is laid
            // out.
            ConstraintDetailBinding binding = ConstraintDetailBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

            return new RouteViewHolder(binding, onRoute);
        }
    }
}
