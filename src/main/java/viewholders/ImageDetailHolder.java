/*
 * Inflates and fills a row for a stop: an image, a name, a description and an optional distance.
 * Factory.create hooks row taps to a callback that receives the holder's adapter position at tap
 * time. bind runs for each item the holder is reused for and resets all four views.
 */
package viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.HomeScreen;

import bindings.ImageDetailBinding;

import kotlin.jvm.functions.Function1;

public final class ImageDetailHolder extends RecyclerView.ViewHolder {
    private ImageDetailHolder(ImageDetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private final ImageDetailBinding binding;

    public static final class Factory {
        private Factory() {}

        public static ImageDetailHolder create(ViewGroup parent, Function1 onPress)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ImageDetailBinding binding = ImageDetailBinding.inflate(inflater, parent, false);
            final ImageDetailHolder holder = new ImageDetailHolder(binding);

            binding.getRoot().setOnClickListener((v) -> onItemClick(onPress, holder, v));
            return holder;
        }

        private static void onItemClick(Function1 onPress, ImageDetailHolder holder, View v) {
            onPress.invoke(holder.getBindingAdapterPosition());
        }
    }

    public final void bind(HomeScreen.ListItem.StopItem data) {
        final ImageDetailBinding binding = this.binding;
        // getImage() is dereferenced directly, so bind expects every StopItem to carry an image.
        binding.image.setImageResource(data.getImage().getDrawableResId());
        binding.name.setText(data.getName());
        binding.description.setText(data.getDescription());
        this.binding.distance.setText(data.getDistance());
        // A null distance sets the text to null and then hides the view as GONE (8); a non-null
        // one makes it VISIBLE (0).
        this.binding.distance.setVisibility(data.getDistance() == null ? 8 : 0);
    }

    public static final Factory factory = new Factory();
}
