/*
 * Shows one GPS item in a relative item row and wires its clicks. bind tints the icon, sets the
 * GPS and schedule indicators, and styles and pads the route text when a route exists. It then
 * fills the name and transport texts. ViewHolderFactoryAlt inflates the row and attaches popup and
 * press listeners that read the holder's adapter position when clicked.
 */
package app.reorder2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.RelativeItemBinding;
import app.content.ContentItem;
import app.ui.cityrow.GpsSchedule;
import app.listing.GpsItemListView;
import app.registry.Labels;
import app.ui.ext.ViewsKt;
import unnamed.DensityUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class ReorderViewHolderAlt extends RecyclerView.ViewHolder {
    private final RelativeItemBinding binding;
    public static final ViewHolderFactoryAlt factory = new ReorderViewHolderAlt.ViewHolderFactoryAlt(null);

    public ReorderViewHolderAlt(RelativeItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }


    public final void bind(GpsItemListView.GpsItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        RelativeItemBinding binding = this.binding;
        AppCompatImageView icon = binding.image;
        Intrinsics.checkNotNullExpressionValue(icon, "icon");
        // The item's icon is drawn tinted with Labels.tintColor.
        ViewsKt.tintImage(icon, data.getIcon(), Labels.tintColor());
        GpsSchedule indicators = binding.includedBinding;
        Intrinsics.checkNotNullExpressionValue(indicators, "indicators");
        // The indicator views receive the item's isGps and isSchedule flags.
        ViewsKt.setVisibilities(indicators, data.isGps(), data.isSchedule());
        ContentItem.Route route = data.getRoute();
        // Text styling from the route is applied only when the item has a route.
        if (route != null) {
            AppCompatTextView routeText = binding.primaryText;
            Intrinsics.checkNotNullExpressionValue(routeText, "route");
            ViewsKt.applyTextStyle(routeText, route);
        }

        View routeView = binding.primaryText;
        ContentItem.Route currentRoute = data.getRoute();
        int padding = 0;
        // The route text is GONE (8) without a route and VISIBLE (0) with one.
        routeView.setVisibility(currentRoute == null ? 8 : 0);
        // Horizontal padding is 8 dp in pixels for this context when a route exists and 0
        // otherwise. Setting it on every bind stops a recycled holder from keeping the padding of
        // its previous item.
        if (data.getRoute() != null) {
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            padding = DensityUtils.dpToPx(8, context);
        }

        View paddedRoute = binding.primaryText;
        Intrinsics.checkNotNullExpressionValue(paddedRoute, "route");
        // Only left and right padding change; top and bottom keep their current values.
        paddedRoute.setPadding(padding, paddedRoute.getPaddingTop(), padding, paddedRoute.getPaddingBottom());
        binding.label.setText(data.getName());
        binding.secondaryText.setText(data.getTransport());
    }

    public static final class ViewHolderFactoryAlt {
        private ViewHolderFactoryAlt() {
        }

        public ViewHolderFactoryAlt(DefaultConstructorMarker marker) {
            this();
        }

        private static final void onPopupClick(Function2 onPopup, ReorderViewHolderAlt viewHolder, View view) {
            // The tapped action view anchors the popup, and the position is boxed for the
            // Function2 call.
            Integer position = viewHolder.getBindingAdapterPosition();
            Intrinsics.checkNotNull(view);
            onPopup.invoke(position, view);
        }

        private static final void onPressClick(Function1 onPress, ReorderViewHolderAlt viewHolder, View view) {
            // Looked up at click time, so the position reflects moves made after the holder was
            // created.
            onPress.invoke(viewHolder.getBindingAdapterPosition());
        }

        public final ReorderViewHolderAlt create(ViewGroup parent, Function1 onPress, Function2 onPopup) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onPress, "onPress");
            Intrinsics.checkNotNullParameter(onPopup, "onPopup");
            // The parent supplies layout parameters only; RecyclerView attaches the view.
            RelativeItemBinding binding = RelativeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            ReorderViewHolderAlt viewHolder = new ReorderViewHolderAlt(binding);
            // Both listeners are attached once, at creation, and serve every item later bound to
            // this holder.
            binding.action.setOnClickListener((view) -> onPopupClick(onPopup, viewHolder, view));
            binding.container.setOnClickListener((view) -> onPressClick(onPress, viewHolder, view));
            return viewHolder;
        }
    }
}
