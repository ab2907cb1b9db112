/*
 * Inflates and fills a favorite's row: an optional logo, a title from its header and an optional
 * subtitle from its unique id, all drawn in the single color the item carries. Factory.create
 * attaches a tap callback and a long-press callback to the row root, and both get the holder's
 * adapter position when the gesture happens. bind resolves the color once against the view's
 * context, then reuses that int for the icon tint and both text colors.
 */
package viewholders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import dev.icerock.moko.resources.ColorResource;
import dev.icerock.moko.resources.ImageResource;

import app.launcher.HomeScreen;

import bindings.IconTextRowBinding;

import kotlin.jvm.functions.Function1;

public final class IconTextHolder extends RecyclerView.ViewHolder
{
    private IconTextHolder(IconTextRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private final IconTextRowBinding binding;

    public static final class Factory {
        private Factory() {}

        public static IconTextHolder create(ViewGroup parent, Function1 onPress, Function1 onPressLong)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            IconTextRowBinding binding = IconTextRowBinding.inflate(inflater, parent, false);
            final IconTextHolder holder = new IconTextHolder(binding);

            binding.getRoot().setOnClickListener((v) -> onItemClick(onPress, holder, v));
            binding.getRoot().setOnLongClickListener((v) -> onItemLongClick(onPressLong, holder, v));
            return holder;
        }

        private static void onItemClick(Function1 onPress, IconTextHolder holder, View v) {
            onPress.invoke(holder.getBindingAdapterPosition());
        }

        /**
         * Returning true marks the long press as consumed, so the framework does not also fire the
         * click listener and onPress is not called for the same gesture.
         */
        private static boolean onItemLongClick(Function1 onPressLong, IconTextHolder holder, View v) {
            onPressLong.invoke(holder.getBindingAdapterPosition());
            return true;
        }
    }

    /**
     * Everything in the row is tinted with the one color resolved from the item's colour.
     */
    public final void bind(HomeScreen.FavoriteItem data) {
        final IconTextRowBinding binding = this.binding;
        final ColorResource color = data.getColor();
        final Context context = this.itemView.getContext();
        final int resolved = color.getColor(context);

        AppCompatImageView icon = binding.icon;
        // A null logo hides the icon as GONE (8) rather than clearing it, so an image set for a
        // previous item stays on the view but is not shown.
        icon.setVisibility(data.getLogo() == null ? 8 : 0);

        ImageResource logo = data.getLogo();
        if (logo != null) {
            icon.setImageResource(logo.getDrawableResId());
        }

        // The tint is set whether or not there is a logo; with no logo the icon is gone and the
        // tint has no visible effect.
        icon.setImageTintList(ColorStateList.valueOf(resolved));

        TextView title = binding.title;
        title.setText(data.getHeader());
        title.setTextColor(resolved);

        AppCompatTextView subtitle = binding.subtitle;
        // Same rule as the icon: with no unique id the subtitle is GONE.
        subtitle.setVisibility(data.getUniqueId() == null ? 8 : 0);
        subtitle.setText(data.getUniqueId());
        subtitle.setTextColor(resolved);
    }

    public static final Factory factory = new Factory();
}
