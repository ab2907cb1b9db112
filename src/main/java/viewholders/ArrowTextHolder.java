/*
 * Builds the list row for a recent entry: a title showing its start, and a second line made of a
 * leading glyph, a space and its finish. Factory.create inflates the layout without attaching it
 * to the parent, wraps it in a holder and hooks row taps to a callback. bind fills the views and
 * runs again whenever the holder is reused for another item.
 */
package viewholders;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.HomeScreen;

import bindings.ArrowTextBinding;

import unnamed.DensityUtils;

import kotlin.jvm.functions.Function1;

public final class ArrowTextHolder extends RecyclerView.ViewHolder {

    private ArrowTextHolder(ArrowTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private final ArrowTextBinding binding;

    public static final class Factory {
        private Factory() {}

        public static ArrowTextHolder create(ViewGroup parent, Function1 onPress)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ArrowTextBinding binding = ArrowTextBinding.inflate(inflater, parent, false);
            final ArrowTextHolder holder = new ArrowTextHolder(binding);

            // The position is read at tap time, not here, because no item is bound yet; the
            // callback gets RecyclerView.NO_POSITION (-1) if the holder has no position when
            // tapped.
            binding.getRoot().setOnClickListener((v) -> onItemClick(onPress, holder, v));
            return holder;
        }

        private static void onItemClick(Function1 onPress, ArrowTextHolder holder, View v) {
            onPress.invoke(holder.getBindingAdapterPosition());
        }
    }

    public final void bind(HomeScreen.ListItem.RecentItem data) {
        final ArrowTextBinding binding = this.binding;
        binding.title.setText(data.getStart());

        TextView arrowText = binding.arrowText;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("\u279e ");
        builder.append(data.getFinish());
        Context context = binding.getRoot().getContext();
        // The value goes to AbsoluteSizeSpan's int constructor, which treats it as pixels, so only
        // the glyph is resized and the finish keeps the view's own text size.
        int arrowSize = DensityUtils.dpToPx(14, context);
        // size span covers only the leading arrow glyph
        builder.setSpan(new AbsoluteSizeSpan(arrowSize), 0, 1, 33);
        arrowText.setText(builder);
    }

    public static final Factory factory = new Factory();
}
