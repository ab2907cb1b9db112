/*
 * Binds one RouteItem into an inflated content layout. The layout has a main panel with icon,
 * route, titles, next arrival, workload, alert and message list, plus a top row whose layout
 * depends on the kind of arrival label. Factory.create builds each holder and wires the root click
 * to the press callback and the top-row click to the schedule callback, both passing the holder's
 * position at click time. bind runs its steps in a fixed order: clear any running animation, set
 * alpha, fill the main panel, fill the top row, then start the pulse if the top-row icon ended up
 * visible.
 */
package app.route.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.registry.FieldRegistry;
import app.registry.Labels;

import app.ui.ext.ViewsKt;

import app.transit2.ScreenController;

import kotlin.NoWhenBranchMatchedException;

import dev.icerock.moko.resources.ColorResource;

import java.util.List;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.binding5.ContentBinding;
import app.binding5.ExpandedBinding;
import app.binding5.IconLabelBinding;
import app.binding5.IconRowBinding;
import app.binding5.TextOnlyBinding;
import app.binding5.TextRowBinding;
import app.binding5.TextTripleBinding;

public final class RouteViewHolder extends RecyclerView.ViewHolder {
    /**
     * Single factory through which the adapter creates every holder.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * The adapter's pulse animation, started on the top-row icon by playAnimation.
     */
    private final Animation animation;
    private final ContentBinding binding;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads the position when the click happens, not when the row was bound, so a row that has
         * moved since then reports its current position.
         */
        private static final void onPressClick$lambda$0(Function1 onPress, RouteViewHolder $holder, View view) {
            onPress.invoke($holder.getBindingAdapterPosition());
        }

        private static final void onPressScheduleClick$lambda$1(Function1 onPressSchedule, RouteViewHolder $holder, View view) {
            onPressSchedule.invoke($holder.getBindingAdapterPosition());
        }

        /**
         * Listeners are attached once here rather than in bind, so rebinding a recycled holder
         * never stacks click handlers.
         */
        public final RouteViewHolder create(ViewGroup parent, Animation animation, final Function1 onPress, final Function1 onPressSchedule) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(animation, "animation");
            Intrinsics.checkNotNullParameter(onPress, "onPress");
            Intrinsics.checkNotNullParameter(onPressSchedule, "onPressSchedule");
            ContentBinding binding = ContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            final RouteViewHolder $holder = new RouteViewHolder(animation, binding, null);
            // A root tap selects the route. A tap on the top row goes to the schedule callback
            // instead.
            binding.getRoot().setOnClickListener(view -> onPressClick$lambda$0(onPress, $holder, view));
            binding.topRow.getRoot().setOnClickListener(view -> onPressScheduleClick$lambda$1(onPressSchedule, $holder, view));
            return $holder;
        }
    }

    private RouteViewHolder(Animation animation, ContentBinding binding) {
        super(binding.getRoot());
        this.animation = animation;
        this.binding = binding;
    }

    public RouteViewHolder(Animation animation, ContentBinding binding, DefaultConstructorMarker marker) {
        this(animation, binding);
    }

    /**
     * Rebuilds the container on each bind. Old rows are removed first, so a recycled holder never
     * shows the previous route's messages. Null hides the container (8 is View.GONE, 0 is
     * View.VISIBLE). An empty list leaves it visible with no children. Example: a list of two
     * strings inflates two text rows, in list order.
     */
    private final void bindLabelList(LinearLayout layout, List<String> value) {
        layout.removeAllViews();
        layout.setVisibility(value != null ? 0 : 8);
        if (value != null) {
            LayoutInflater inflater = LayoutInflater.from(this.itemView.getContext());
            for (String it : value) {
                TextOnlyBinding item = TextOnlyBinding.inflate(inflater, layout, false);
                Intrinsics.checkNotNullExpressionValue(item, "inflate(...)");
                item.text.setText(it);
                layout.addView(item.getRoot());
            }
        }
    }

    /**
     * Null hides the row. The text is still set, which clears it when the value is null.
     */
    private final void bindAlertText(TextRowBinding alertRow, String value) {
        alertRow.getRoot().setVisibility(value != null ? 0 : 8);
        alertRow.label.setText(value);
    }

    /**
     * Fills each part of the expanded panel in turn. Every optional part sets its own visibility
     * from the item, so nothing from a previous binding stays shown.
     */
    private final void bindMain(ExpandedBinding main, ScreenController.ListItem.RouteItem item) {
        IconRowBinding iconRowBinding = main.body;
        Intrinsics.checkNotNullExpressionValue(iconRowBinding, "first");
        bindIconRow(iconRowBinding, item);
        TextTripleBinding textTripleBinding = main.footer;
        Intrinsics.checkNotNullExpressionValue(textTripleBinding, "second");
        bindTitles(textTripleBinding, item);
        // The caption is hidden when there is no next arrival.
        main.caption.setVisibility(item.getNextArrival() == null ? 8 : 0);
        main.caption.setText(item.getNextArrival());
        IconLabelBinding iconLabelBinding = main.actions;
        Intrinsics.checkNotNullExpressionValue(iconLabelBinding, "workload");
        bindWorkload(iconLabelBinding, item.getWorkload());
        TextRowBinding textRowBinding = main.header;
        Intrinsics.checkNotNullExpressionValue(textRowBinding, "alert");
        bindAlertText(textRowBinding, item.getAlert());
        LinearLayout linearLayout = main.divider;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "leftContainer");
        bindLabelList(linearLayout, item.getMessages());
    }

    /**
     * Tints the icon with the shared icon color. The subtitle is hidden when transport is null,
     * and the badge and thumbnail follow the handicapped and air-condition flags.
     */
    private final void bindIconRow(IconRowBinding row, ScreenController.ListItem.RouteItem data) {
        AppCompatImageView icon = row.icon;
        Intrinsics.checkNotNullExpressionValue(icon, "icon");
        ViewsKt.tintImage(icon, data.getIcon(), Labels.INSTANCE.iconColor());
        AppCompatTextView subtitle = row.subtitle;
        subtitle.setText(data.getTransport());
        subtitle.setVisibility(data.getTransport() == null ? 8 : 0);
        AppCompatTextView route = row.title;
        Intrinsics.checkNotNullExpressionValue(route, "route");
        ViewsKt.applyTextStyle(route, data.getRoute());
        row.badge.setVisibility(data.isHandicapped() ? 0 : 8);
        row.thumbnail.setVisibility(data.isAirCondition() ? 0 : 8);
    }

    private final void bindTitles(TextTripleBinding titles, ScreenController.ListItem.RouteItem data) {
        // The third line is hidden when the bort number is null. The second line always takes the
        // next stop, and its visibility is never changed here.
        titles.third.setText(data.getBortNumber());
        titles.third.setVisibility(data.getBortNumber() == null ? 8 : 0);
        titles.second.setText(data.getNextStop());
    }

    /**
     * When the value is null the row is hidden and its icon and label are left as they were.
     * Otherwise one resolved color goes to both the icon filter and the label text, so the two
     * always match.
     */
    private final void bindWorkload(IconLabelBinding workloadRow, ScreenController.Workload value) {
        workloadRow.getRoot().setVisibility(value == null ? 8 : 0);
        if (value == null) {
            return;
        }
        int color = value.getColor().getColor();
        workloadRow.icon.setColorFilter(color);
        workloadRow.label.setText(value.getMessage());
        workloadRow.label.setTextColor(color);
    }

    /**
     * Interval labels: the main text and the note use the primary color, and the value line shows
     * the interval caption in the secondary color. Extra, label and icon are hidden, so no pulse
     * runs in this state.
     */
    private final void bindSuccessState(ScreenController.TimeLabel.IntervalLabel state) {
        Labels labels = Labels.INSTANCE;
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int successColor = labels.primary().getColor(context);
        this.binding.topRow.unit.setTextColor(successColor);
        this.binding.topRow.unit.setText(state.getText());
        this.binding.topRow.value.setVisibility(0);
        this.binding.topRow.value.setText(FieldRegistry.INSTANCE.intervalLabel().getString(this.itemView.getContext()));
        this.binding.topRow.value.setTextColor(labels.secondaryColor().getColor(this.itemView.getContext()));
        this.binding.topRow.note.setVisibility(0);
        this.binding.topRow.note.setTextColor(successColor);
        this.binding.topRow.extra.setVisibility(8);
        this.binding.topRow.label.setVisibility(8);
        this.binding.topRow.icon.setVisibility(8);
    }

    /**
     * A null arrival hides the whole top row. A non-null arrival shows the root again, so a
     * recycled row that was hidden shows its top row for the new route.
     */
    private final void bindStatus(ScreenController.TimeLabel timeLabel) {
        this.binding.topRow.getRoot().setVisibility(0);
        // Each non-null branch below sets the visibility of extra, value, note, label and icon.
        // Switching the label kind on a recycled row therefore leaves none of the previous kind's
        // views showing.
        if (timeLabel == null) {
            this.binding.topRow.getRoot().setVisibility(8);
        } else if (timeLabel instanceof ScreenController.TimeLabel.IntervalLabel) {
            bindSuccessState((ScreenController.TimeLabel.IntervalLabel) timeLabel);
        } else if (timeLabel instanceof ScreenController.TimeLabel.ScheduleLabel) {
            bindNoticeState((ScreenController.TimeLabel.ScheduleLabel) timeLabel);
        } else if (timeLabel instanceof ScreenController.TimeLabel.RemoteLabel) {
            bindWarningState((ScreenController.TimeLabel.RemoteLabel) timeLabel);
        } else {
            // Any other kind of TimeLabel is not handled and throws.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Remote labels: this is the only state in which the icon can be shown, driven by the
     * indicator flag. The note and label follow the unit and schedule flags, and the main text and
     * note use the remote color.
     */
    private final void bindWarningState(ScreenController.TimeLabel.RemoteLabel remote) {
        ColorResource remoteColor = Labels.INSTANCE.remoteColor();
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int resolvedColor = remoteColor.getColor(context);
        this.binding.topRow.extra.setVisibility(8);
        this.binding.topRow.value.setVisibility(8);
        this.binding.topRow.unit.setText(remote.getText());
        this.binding.topRow.unit.setTextColor(resolvedColor);
        this.binding.topRow.icon.setVisibility(remote.getIndicator() ? 0 : 8);
        this.binding.topRow.note.setVisibility(remote.isUnit() ? 0 : 8);
        this.binding.topRow.note.setTextColor(resolvedColor);
        this.binding.topRow.label.setVisibility(remote.isSchedule() ? 0 : 8);
    }

    /**
     * Schedule labels: extra marks tomorrow, and label is always shown. The value line shows the
     * schedule caption only for depot entries, and its text and color are set only then because it
     * is hidden otherwise.
     */
    private final void bindNoticeState(ScreenController.TimeLabel.ScheduleLabel schedule) {
        ColorResource scheduleColor = Labels.INSTANCE.scheduleColor();
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int resolvedColor = scheduleColor.getColor(context);
        this.binding.topRow.extra.setVisibility(schedule.isTomorrow() ? 0 : 8);
        this.binding.topRow.icon.setVisibility(8);
        this.binding.topRow.value.setVisibility(schedule.isDepot() ? 0 : 8);
        if (schedule.isDepot()) {
            this.binding.topRow.value.setText(FieldRegistry.INSTANCE.scheduleLabel().getString(this.itemView.getContext()));
            this.binding.topRow.value.setTextColor(resolvedColor);
        }
        this.binding.topRow.unit.setText(schedule.getText());
        this.binding.topRow.unit.setTextColor(resolvedColor);
        this.binding.topRow.note.setVisibility(schedule.isUnit() ? 0 : 8);
        this.binding.topRow.note.setTextColor(resolvedColor);
        this.binding.topRow.label.setVisibility(0);
    }

    /**
     * Reads the visibility that bindStatus left on the icon, so it has to run after bindStatus.
     */
    public final void playAnimation() {
        if (this.binding.topRow.icon.getVisibility() == 0) {
            this.binding.topRow.icon.startAnimation(this.animation);
        }
    }

    public final void bind(ScreenController.ListItem.RouteItem data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Stops a pulse left from the previous item before the icon's visibility can change.
        clearAnimation();
        // Alpha 0.5 dims a disabled route. An enabled route is reset to 1, so a recycled row does
        // not stay dimmed.
        this.binding.getRoot().setAlpha(data.isEnable() ? 1.0f : 0.5f);
        ExpandedBinding expandedBinding = this.binding.bottomPanel;
        Intrinsics.checkNotNullExpressionValue(expandedBinding, "main");
        bindMain(expandedBinding, data);
        bindStatus(data.getArrival());
        playAnimation();
    }

    /**
     * Called at the start of bind and by the adapter when the view is recycled.
     */
    public final void clearAnimation() {
        this.binding.topRow.icon.clearAnimation();
    }
}
