/*
 * Inflates and fills a row for the recent section that shows one image and a remove button.
 * Factory.create attaches separate listeners to the row root and to the remove button. bind only
 * swaps the image, so the row's views and listeners stay the same across reuse.
 */
package viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.HomeScreen;

import bindings.RemovableImageBinding;

import kotlin.jvm.functions.Function1;

public final class RemovableImageHolder extends RecyclerView.ViewHolder {
    private RemovableImageHolder(RemovableImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private final RemovableImageBinding binding;

    public static final class Factory {
        private Factory() {}

        /**
         * onRemove is fired by the remove button and onPress by the rest of the row, and each gets
         * the value from holder.getBindingAdapterPosition() at tap time.
         */
        public static RemovableImageHolder create(ViewGroup parent, Function1 onPress, Function1 onRemove)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RemovableImageBinding binding = RemovableImageBinding.inflate(inflater, parent, false);
            final RemovableImageHolder holder = new RemovableImageHolder(binding);

            binding.getRoot().setOnClickListener((v) -> onItemClick(onPress, holder, v));
            // The button's own listener takes its taps, so pressing remove does not also trigger
            // the row's onPress.
            binding.removeButton.setOnClickListener((v) -> onRemoveClick(onRemove, holder, v));
            return holder;
        }

        private static void onItemClick(Function1 onPress, RemovableImageHolder holder, View v) {
            onPress.invoke(holder.getBindingAdapterPosition());
        }

        private static void onRemoveClick(Function1 onRemove, RemovableImageHolder holder, View v) {
            // The value is passed on as is; it is -1 (NO_POSITION) when the holder has no adapter
            // position at that moment.
            onRemove.invoke(holder.getBindingAdapterPosition());
        }
    }

    public final void bind(HomeScreen.ListItem.RecentSection data) {
        final RemovableImageBinding binding = this.binding;
        // getImage() is dereferenced directly, so each RecentSection passed in must have an image.
        binding.image.setImageResource(data.getImage().getDrawableResId());
    }

    public static final Factory factory = new Factory();
}
