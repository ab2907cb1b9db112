/*
 * Binds one arrivals-list row: a title, a coloured line strip with an icon, an optional vehicle
 * header and one arrival card. bindData is the entry point. It stops any running blink, fills each
 * sub-binding through the private bind helpers, then restarts the blink. startBlink only runs the
 * blink while the card's leftView is visible. The blink Animation comes from the adapter, which
 * passes the same instance to every holder it creates. Visibility codes follow View: 0 is visible,
 * 4 is invisible but still takes space, and 8 is gone.
 */
package app.arrivals.ui;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.arrival.ArrivalContract;
import app.binding4.ContentBinding;
import app.binding4.HeaderBinding;
import app.binding4.ItemCardBinding2;
import app.binding4.RowBinding;
import app.registry.Labels;
import app.ui.ext.ViewsKt;
import app.ui.widget.IconResources;

import kotlin.jvm.internal.Intrinsics;

import dev.icerock.moko.resources.ColorResource;
import dev.icerock.moko.resources.ImageResource;

import unnamed.DensityUtils;

public final class ArrivalViewHolder extends RecyclerView.ViewHolder {
    private final Animation blinkAnimation;
    private final ContentBinding binding;

    public ArrivalViewHolder(Animation animation, ContentBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(animation, "animation");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.blinkAnimation = animation;
        this.binding = binding;
    }

    /**
     * Fills the card for a Remote arrival. The time text and imageView use the primary colour and
     * the overlay is hidden. leftView is shown only when isIndicator is true, so only this kind of
     * arrival can blink.
     */
    private final void bindStatusItem(ItemCardBinding2 arrival, ArrivalContract.Arrival.Remote value) {
        ColorResource colorProvider = Labels.colors.primary();
        Context context = arrival.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int color = colorProvider.getColor(context);
        // The card is shown explicitly because bindArrivals hides it for other arrival kinds, and
        // this holder may be reused after that.
        arrival.getRoot().setVisibility(0);
        arrival.overlayView.setVisibility(8);
        arrival.headerView.setText(value.getTime());
        arrival.headerView.setTextColor(color);
        arrival.leftView.setVisibility(value.isIndicator() ? 0 : 8);
        arrival.imageView.setVisibility(!value.isTimeUnit() ? 8 : 0);
        arrival.imageView.setTextColor(color);
    }

    /**
     * Fills the card for a Schedule arrival in the secondary colour. The overlay marks isTomorrow,
     * and leftView is always gone, so startBlink never animates it.
     */
    private final void bindArrivalItem(ItemCardBinding2 arrival, ArrivalContract.Arrival.Schedule value) {
        ColorResource colorProvider = Labels.colors.secondary();
        Context context = arrival.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int color = colorProvider.getColor(context);
        arrival.getRoot().setVisibility(0);
        arrival.overlayView.setVisibility(value.isTomorrow() ? 0 : 8);
        arrival.headerView.setText(value.getTime());
        arrival.headerView.setTextColor(color);
        arrival.leftView.setVisibility(8);
        arrival.imageView.setVisibility(!value.isTimeUnit() ? 8 : 0);
        arrival.imageView.setTextColor(color);
    }

    /**
     * Paints both divider views in the colour passed from the adapter. Hidden dividers use
     * INVISIBLE rather than GONE, so a hidden divider still keeps its space in the layout.
     */
    private final void bindLine(RowBinding line, ColorResource color, ArrivalContract.Line value) {
        Context context = line.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int lineColor = color.getColor(context);
        line.labelView.setVisibility(value.isRightDividerVisible() ? 0 : 4);
        line.labelView.setBackgroundColor(lineColor);
        line.checkView.setVisibility(value.isLeftDividerVisible() ? 0 : 4);
        line.checkView.setBackgroundColor(lineColor);
        ImageResource icon = value.getIcon();
        // With no icon, a built-in 20 dp back or close icon is used instead, chosen by isBack and
        // tinted with the line colour.
        if (icon == null) {
            ImageView iconView = line.noteView;
            Context iconContext = iconView.getContext();
            Intrinsics.checkNotNullExpressionValue(iconContext, "getContext(...)");
            int size = DensityUtils.dpToPx(20, iconContext);
            // The layout params are changed in place, so the requestLayout call below is what
            // makes the new size take effect.
            iconView.getLayoutParams().width = size;
            iconView.getLayoutParams().height = size;
            iconView.setImageResource(value.isBack() ? IconResources.ic_back : IconResources.ic_close);
            iconView.setColorFilter(lineColor);
            iconView.requestLayout();
            return;
        }
        ImageView iconView = line.noteView;
        Context iconContext = iconView.getContext();
        Intrinsics.checkNotNullExpressionValue(iconContext, "getContext(...)");
        // With an icon, the view is 24 dp and shows the icon's own drawable with no tint.
        int size = DensityUtils.dpToPx(24, iconContext);
        iconView.getLayoutParams().width = size;
        iconView.getLayoutParams().height = size;
        iconView.setImageResource(icon.getDrawableResId());
        // The tint is cleared because a reused view may still carry the tint set by the fallback
        // branch above.
        iconView.clearColorFilter();
        iconView.requestLayout();
    }

    /**
     * A null vehicle leaves the header invisible but still sized, and the method returns before
     * touching the header's children.
     */
    private final void bindVehicle(HeaderBinding vehicle, ArrivalContract.Vehicle value) {
        View root = vehicle.getRoot();
        root.setVisibility(value == null ? 4 : 0);
        if (value == null) {
            return;
        }
        AppCompatImageView icon = vehicle.logoView;
        Intrinsics.checkNotNullExpressionValue(icon, "icon");
        ViewsKt.tintImage(icon, value.getTintColor(), Labels.colors.accent());
        vehicle.mediaView.setVisibility(value.isStartIconVisible() ? 0 : 8);
        // The tag is gone when there is no caption; setText still runs, with null in that case.
        vehicle.tagView.setVisibility(value.getCaption() == null ? 8 : 0);
        vehicle.tagView.setText(value.getCaption());
    }

    /**
     * Dispatches on the arrival's runtime type. Any arrival that is neither Schedule nor Remote,
     * null included, hides the whole card.
     */
    private final void bindArrivals(ArrivalContract.Arrival value) {
        ItemCardBinding2 itemCardBinding2 = this.binding.buttonView;
        Intrinsics.checkNotNullExpressionValue(itemCardBinding2, "arrival");
        if (value instanceof ArrivalContract.Arrival.Schedule) {
            bindArrivalItem(itemCardBinding2, (ArrivalContract.Arrival.Schedule) value);
        } else if (value instanceof ArrivalContract.Arrival.Remote) {
            bindStatusItem(itemCardBinding2, (ArrivalContract.Arrival.Remote) value);
        } else {
            this.binding.buttonView.getRoot().setVisibility(8);
        }
    }

    public final void bindData(ColorResource color, ArrivalContract.Item data) {
        Intrinsics.checkNotNullParameter(color, "color");
        Intrinsics.checkNotNullParameter(data, "data");
        // The blink is stopped first so a reused holder does not keep blinking a card that the new
        // data hides.
        stopBlink();
        this.binding.contentView.setText(data.getTitle());
        RowBinding rowBinding = this.binding.pillView;
        Intrinsics.checkNotNullExpressionValue(rowBinding, "line");
        bindLine(rowBinding, color, data.getLine());
        HeaderBinding headerBinding = this.binding.progressView;
        Intrinsics.checkNotNullExpressionValue(headerBinding, "vehicle");
        bindVehicle(headerBinding, data.getVehicle());
        bindArrivals(data.getArrival());
        // The blink is started last, after bindArrivals has set the leftView visibility that
        // startBlink checks.
        startBlink();
    }

    /**
     * Also called by the adapter when the row is attached to the window. It does nothing unless
     * leftView is VISIBLE.
     */
    public final void startBlink() {
        if (!(this.binding.buttonView.leftView.getVisibility() == 0)) {
            return;
        }
        this.binding.buttonView.leftView.startAnimation(this.blinkAnimation);
    }

    /**
     * Called at the start of bindData and when the row is detached or recycled.
     */
    public final void stopBlink() {
        this.binding.buttonView.leftView.clearAnimation();
    }
}
