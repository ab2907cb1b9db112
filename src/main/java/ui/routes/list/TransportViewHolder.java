/*
 * Shows one country row in a RecyclerView picker list. The shared factory inflates the row and
 * wires a click listener that passes the row's adapter position to the caller's callback. bind
 * fills the row from a CountryItem: name and city text are set directly, while the flag and expand
 * images go through ImageViewKt.bindImage.
 */
package ui.routes.list;

import app.ui.ext.ImageViewKt;
import app.ui.picker.PickerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import rows.TransportBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TransportViewHolder extends RecyclerView.ViewHolder {
    public static final Factory factory = new Factory(null);
    private final TransportBinding binding;

    private TransportViewHolder(TransportBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public TransportViewHolder(TransportBinding binding, DefaultConstructorMarker marker) {
        this(binding);
    }

    /**
     * The adapter position is read at click time, so it stays correct after the list changes; it
     * can be RecyclerView.NO_POSITION when the holder has no current position.
     */
    private static final void handleClick(Function1 onPress, TransportViewHolder holder, View view) {
        onPress.invoke(holder.getBindingAdapterPosition());
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }


        public final TransportViewHolder create(ViewGroup parent, Function1 onPress) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onPress, "onPress");
            // Inflating with attachToParent false leaves adding the row to RecyclerView, which
            // attaches its holders itself.
            TransportBinding binding = TransportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            TransportViewHolder holder = new TransportViewHolder(binding, null);
            binding.getRoot().setOnClickListener((v) -> TransportViewHolder.handleClick(onPress, holder, v));
            return holder;
        }
    }

    public final void bind(PickerView.PickerItem.CountryItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Every view is written on each bind so that a recycled holder shows nothing of its
        // previous country.
        this.binding.name.setText(data.getName());
        this.binding.cities.setText(data.getCities());
        AppCompatImageView appCompatImageView = this.binding.flag;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "flag");
        ImageViewKt.bindImage(appCompatImageView, data.getFlag());
        AppCompatImageView appCompatImageView2 = this.binding.expandImage;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "expandImage");
        ImageViewKt.bindImage(appCompatImageView2, data.getExpand());
    }
}
