/*
 * Shows one StartFinishItem in a CompactItemBinding row and reports its clicks by position. bind
 * puts the start text in the caption and the finish text in the title, hiding the title when there
 * is no finish. The factory inflates the row and wires the action and container views to the popup
 * and press callbacks.
 */
package app.reorder2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding6.CompactItemBinding;
import app.listing.StartFinishItemListView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class RichItemViewHolder extends RecyclerView.ViewHolder {

    private final CompactItemBinding binding;

    public RichItemViewHolder(CompactItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(StartFinishItemListView.StartFinishItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        CompactItemBinding binding = this.binding;
        binding.caption.setText(data.getStart());
        binding.title.setText(data.getFinish());
        // A null finish hides the title; a present one sets it visible again, which matters
        // because a recycled holder may still be hidden from an earlier row.
        binding.title.setVisibility(data.getFinish() == null ? View.GONE : View.VISIBLE);
    }

    public static final class Companion {
        private Companion(){}

        private static final void onPopupClick(Function2 onPopup, RichItemViewHolder holder, View it) {
            // Position is looked up when clicked, since recycling moves the holder between rows
            // after create.
            Integer num = holder.getBindingAdapterPosition();
            Intrinsics.checkNotNull(it);
            onPopup.invoke(num, it);
        }

        private static final void onPressClick(Function1 onPress, RichItemViewHolder holder, View it) {
            onPress.invoke(holder.getBindingAdapterPosition());
        }

        public final RichItemViewHolder create(ViewGroup parent, Function1 onPress, Function2 onPopup) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onPress, "onPress");
            Intrinsics.checkNotNullParameter(onPopup, "onPopup");
            CompactItemBinding binding = CompactItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            RichItemViewHolder holder = new RichItemViewHolder(binding);
            // The action view sends (position, view) to onPopup, and the container sends the
            // position to onPress.
            binding.action.setOnClickListener(it -> onPopupClick(onPopup, holder, it));
            binding.container.setOnClickListener(it -> onPressClick(onPress, holder, it));

            return holder;

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Shared factory instance; row holders are built through Companion.create.
     */
    public static final Companion Companion = new Companion(null);
}
