/*
 * Shows one SummaryItem in a DetailItemBinding row and reports the row's clicks by position. The
 * factory inflates the row and adds two listeners, each passing the holder's current adapter
 * position to a callback supplied by the caller. The popup callback also receives the tapped view.
 */
package app.reorder2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding6.DetailItemBinding;
import app.listing.SummaryItemListView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class PlainItemViewHolder extends RecyclerView.ViewHolder {
    private final DetailItemBinding binding;

    public PlainItemViewHolder(DetailItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(SummaryItemListView.SummaryItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        DetailItemBinding binding = this.binding;
        binding.subtitle.setText(data.getHeader());
        binding.title.setText(data.getSummary());
    }

    public static final class Companion {
        private Companion(){}

        private static final void onPopupClick(Function2 onPopup, PlainItemViewHolder holder, View it) {
            // The position is read at click time, not in create, because the holder exists before
            // it is bound and is rebound to other rows as it is recycled.
            Integer num = holder.getBindingAdapterPosition();
            Intrinsics.checkNotNull(it);
            onPopup.invoke(num, it);
        }

        private static final void onPressClick(Function1 onPress, PlainItemViewHolder holder, View it) {
            onPress.invoke(holder.getBindingAdapterPosition());
        }

        public final PlainItemViewHolder create(ViewGroup parent, Function1 onPress, Function2 onPopup) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onPress, "onPress");
            Intrinsics.checkNotNullParameter(onPopup, "onPopup");
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            DetailItemBinding binding = DetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            PlainItemViewHolder holder = new PlainItemViewHolder(binding);
            // Taps on the action view send (position, view) to onPopup; taps on the container send
            // only the position to onPress.
            binding.action.setOnClickListener(it -> onPopupClick(onPopup, holder, it));
            binding.container.setOnClickListener(it -> onPressClick(onPress, holder, it));
            return holder;

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The single Companion instance through which create is reached.
     */
    public static final Companion Companion = new Companion(null);
}
