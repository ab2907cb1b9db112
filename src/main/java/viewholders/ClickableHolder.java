/*
 * Inflates a tappable row that shows no item data: the binding is used only to reach the root
 * view, no bind method exists, and the holder only reports taps with its current adapter position
 * to the callback given to Factory.create.
 */
package viewholders;

import cityrow.ClickableBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class ClickableHolder extends RecyclerView.ViewHolder {

    private ClickableHolder(ClickableBinding binding) {
        super(binding.getRoot());
    }

    public static final class Factory {
        private Factory() {}

        public static ClickableHolder create(ViewGroup parent, Function1 onPress)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ClickableBinding binding = ClickableBinding.inflate(inflater, parent, false);
            final ClickableHolder holder = new ClickableHolder(binding);

            // The callback receives the position as it is at tap time, or -1 (NO_POSITION) if the
            // holder is no longer bound.
            binding.getRoot().setOnClickListener((v) -> onItemClick(onPress, holder, v));
            return holder;
        }

        private static void onItemClick(Function1 onPress, ClickableHolder holder, View v) {
            onPress.invoke(holder.getBindingAdapterPosition());
        }
    }

    public static final Factory factory = new Factory();
}
