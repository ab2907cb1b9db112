/*
 * Feeds ArrivalContract.Item values into ArrivalViewHolder rows through a ListAdapter that diffs
 * each submitted list with diffCallback. One blink animation is built lazily when the first holder
 * is created, and every holder receives that same instance. The attach, detach and recycle hooks
 * start and stop the blink so it runs only on rows in the window. A click on a row looks up the
 * item bound at that moment and passes its id, boxed as an Integer, to onPress. The colour given
 * at construction is applied to every row on bind.
 */
package app.arrivals.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.arrival.ArrivalContract;
import app.binding4.ContentBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import dev.icerock.moko.resources.ColorResource;

public final class ArrivalsAdapter extends ListAdapter<ArrivalContract.Item, ArrivalViewHolder> {
    /**
     * A Kotlin Lazy holding the single shared blink animation; the animation is created on the
     * first getBlinkAnimation call.
     */
    private final Lazy blinkAnimation$delegate;
    private final ColorResource color;
    private final Function1 onPress;

    public ArrivalsAdapter(ColorResource color, Function1 onPress) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(onPress, "press");
        this.color = color;
        this.onPress = onPress;
        this.blinkAnimation$delegate = LazyKt.lazy(() -> {
            return ArrivalsAdapter.createBlinkAnimation();
        });
    }

    private final Animation getBlinkAnimation() {
        return (Animation) this.blinkAnimation$delegate.getValue();
    }

    private static final Animation createBlinkAnimation() {
        // Alpha fades from fully opaque to transparent over 500 ms. A repeat count of -1 is
        // Animation.INFINITE, and REVERSE plays the fade backwards, so each fade out and back in
        // takes 1 s.
        Animation animation = (Animation) new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500L);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    public ArrivalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ContentBinding binding = ContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        final ArrivalViewHolder holder = new ArrivalViewHolder(getBlinkAnimation(), binding);
        // The listener captures the holder rather than a position, so the position is read only
        // when the click happens.
        binding.getRoot().setOnClickListener(view -> onItemClick(this, holder, view));
        return holder;
    }

    private static final void onItemClick(ArrivalsAdapter adapter, ArrivalViewHolder holder, View view) {
        // getBindingAdapterPosition gives the row's current position, so after list changes the id
        // still comes from the item now shown.
        adapter.onPress.invoke(Integer.valueOf(adapter.getItem(holder.getBindingAdapterPosition()).getId()));
    }

    @Override
    public void onViewAttachedToWindow(ArrivalViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Restarts the blink when the row comes back, since onViewDetachedFromWindow stopped it.
        holder.startBlink();
    }

    @Override
    public void onViewDetachedFromWindow(ArrivalViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Stops the blink while the row is off the window; onViewAttachedToWindow starts it again.
        holder.stopBlink();
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(ArrivalViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A recycled holder is bound again later, and bindData restarts the blink only if the new
        // data shows leftView.
        holder.stopBlink();
        super.onViewRecycled(holder);
    }

    public void onBindViewHolder(ArrivalViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ColorResource colorProvider = this.color;
        ArrivalContract.Item item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bindData(colorProvider, item);
    }

    // Companion holder; carries no state.
    private static final class ArrivalsAdapterMarker {
        private ArrivalsAdapterMarker() {
        }
    }

    private static final ArrivalsAdapterMarker companion = new ArrivalsAdapterMarker();

    /**
     * ListAdapter uses this callback to diff the lists passed to submitList. A matching id means
     * the same row, and full equals decides whether that row must be rebound.
     */
    private static final DiffUtil.ItemCallback<ArrivalContract.Item> diffCallback = new DiffUtil.ItemCallback<ArrivalContract.Item>() {
        public boolean hasSameId(ArrivalContract.Item oldItem, ArrivalContract.Item newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getId() == newItem.getId();
        }

        public boolean hasEqualContent(ArrivalContract.Item oldItem, ArrivalContract.Item newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(ArrivalContract.Item oldItem, ArrivalContract.Item newItem) {
            return hasSameId(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(ArrivalContract.Item oldItem, ArrivalContract.Item newItem) {
            return hasEqualContent(oldItem, newItem);
        }
    };

}
