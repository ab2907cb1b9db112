/*
 * Builds and fills one route row. Companion.create inflates the row layout, wraps it in a holder
 * and wires the row's click to report the holder's current adapter position. bind then copies a
 * RouteItem into the views each time the adapter rebinds the holder.
 */
package app.pages;

import app.ui.cityrow.GpsSchedule;
import app.ui.cityrow.IconTextBinding;
import app.ui.ext.ViewsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ui.routes.binding.AlertBinding;
import bindings.ItemBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.routes.RouteListContract.RouteItem;

final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion(null);
    private final ItemBinding binding;

    private ItemViewHolder(ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ItemViewHolder(ItemBinding $this, DefaultConstructorMarker $constructor_marker) {
        this($this);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * The position is read at click time, not at creation, so a holder reused for another row
         * reports its new position; getBindingAdapterPosition gives RecyclerView.NO_POSITION (-1)
         * when the position is not known.
         */
        private static final void create$lambda$0(Function1 $onPress, ItemViewHolder $holder, View it) {
            $onPress.invoke(Integer.valueOf($holder.getBindingAdapterPosition()));
        }

        public final ItemViewHolder create(ViewGroup parent, Function1 onPress) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onPress, "onPress");
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToParent is false because RecyclerView adds the row to itself later.
            ItemBinding binding = ItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            ItemViewHolder holder = new ItemViewHolder(binding, null);
            binding.getRoot().setOnClickListener(view -> create$lambda$0(onPress, holder, view));
            return holder;
        }
    }

    private final void setAlert(AlertBinding $this$setAlert, String text) {
        // A null text hides the whole alert block, so the row takes no space for it; 8 is
        // View.GONE and 0 is View.VISIBLE.
        $this$setAlert.getRoot().setVisibility(text == null ? 8 : 0);
        $this$setAlert.text.setText(text);
    }

    public final void bind(RouteItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A disabled route is drawn at half opacity, and its start and finish texts get paint flag
        // 16, Paint.STRIKE_THRU_TEXT_FLAG, so they are struck through; because the flags are
        // assigned rather than combined, any other paint flags on those views are cleared.
        this.binding.getRoot().setAlpha(data.isDisabled() ? 0.5f : 1.0f);
        IconTextBinding logo = this.binding.logo;
        Intrinsics.checkNotNullExpressionValue(logo, "logo");
        ViewsKt.bindContent(logo, data.getLogo(), data.isDisabled());
        this.binding.start.setText(data.getStart());
        this.binding.start.setPaintFlags(data.isDisabled() ? 16 : 0);
        String finish = data.getFinish();
        // Only the label's visibility follows a null finish; the finish text itself is still set,
        // to null in that case.
        this.binding.finishLabel.setVisibility(finish == null ? 8 : 0);
        this.binding.finish.setText(data.getFinish());
        this.binding.finish.setPaintFlags(data.isDisabled() ? 16 : 0);
        GpsSchedule gpsSchedule = this.binding.gpsSch;
        Intrinsics.checkNotNullExpressionValue(gpsSchedule, "gpsSch");
        ViewsKt.setVisibilities(gpsSchedule, data.isGps(), data.isSchedule());
        AlertBinding alert = this.binding.alert;
        Intrinsics.checkNotNullExpressionValue(alert, "alert");
        setAlert(alert, data.getAlert());
    }
}
