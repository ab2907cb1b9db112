/*
 * Inflates a row that shows one user's name and reports taps. Factory.create wires the row root to
 * a callback that receives the holder's adapter position. bind sets the text from
 * UserItem.getName() each time the holder is bound to an item.
 */
package viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.HomeScreen;

import bindings.TextBinding;

import kotlin.jvm.functions.Function1;

public final class TextHolder extends RecyclerView.ViewHolder
{
    private TextHolder(TextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private final TextBinding binding;

    public static final class Factory {
        private Factory() {}

        public static TextHolder create(ViewGroup parent, Function1 onPress)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            TextBinding binding = TextBinding.inflate(inflater, parent, false);
            final TextHolder holder = new TextHolder(binding);

            // Taps report holder.getBindingAdapterPosition() as it is when tapped, so a holder recycled to another item
            // reports that new value.
            binding.getRoot().setOnClickListener((v) -> onItemClick(onPress, holder, v));
            return holder;
        }

        /**
         * The position is boxed to an Integer for Function1.invoke; it is -1 (NO_POSITION) if the
         * holder has no adapter position when tapped.
         */
        private static void onItemClick(Function1 onPress, TextHolder holder, View v) {
            onPress.invoke(holder.getBindingAdapterPosition());
        }
    }

    public final void bind(HomeScreen.ListItem.UserItem data) {
        final TextBinding binding = this.binding;
        binding.text.setText(data.getName());
    }

    public static final Factory factory = new Factory();
}
