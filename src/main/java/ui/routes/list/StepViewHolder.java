/*
 * Shows one city row in a RecyclerView picker list. The shared factory inflates the row, wraps it
 * in a holder and wires a click listener that reports the holder's adapter position to the
 * caller's callback. bind then fills the row from a CityItem each time the holder is reused. The
 * title highlights the first case-insensitive match of the item's query, and every other view is
 * reset on each bind.
 */
package ui.routes.list;

import app.registry.Labels;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.cityrow.GpsSchedule;
import app.ui.ext.ViewsKt;
import app.ui.picker.PickerView;

import rows.StepBinding;

import dev.icerock.moko.resources.ColorResource;
import dev.icerock.moko.resources.ImageResource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class StepViewHolder extends RecyclerView.ViewHolder {
    public static final Factory factory = new Factory(null);
    private final StepBinding binding;

    private StepViewHolder(StepBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public StepViewHolder(StepBinding binding, DefaultConstructorMarker marker) {
        this(binding);
    }

    /**
     * The position is read when the click happens, not when the listener is set, so it follows the
     * item after inserts, removals or moves; it can be RecyclerView.NO_POSITION when the holder
     * has no current position.
     */
    private static final void handleClick(Function1 onPress, StepViewHolder holder, View view) {
        onPress.invoke(holder.getBindingAdapterPosition());
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }


        public final StepViewHolder create(ViewGroup parent, Function1 onPress) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onPress, "onPress");
            StepBinding binding = StepBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            StepViewHolder holder = new StepViewHolder(binding, null);
            // One listener is attached at creation and kept across binds, so bind never touches
            // click handling.
            binding.getRoot().setOnClickListener((v) -> StepViewHolder.handleClick(onPress, holder, v));
            return holder;
        }
    }

    public final void bind(PickerView.PickerItem.CityItem data) {
        CharSequence charSequence;
        Intrinsics.checkNotNullParameter(data, "data");
        String search = data.getQuery();
        GpsSchedule indicators = this.binding.indicators;
        Intrinsics.checkNotNullExpressionValue(indicators, "indicators");
        ViewsKt.setVisibilities(indicators, data.isGps(), data.isSchedule());
        TextView textView = this.binding.title;
        // A null or empty query shows the plain name with no span.
        if (search == null || search.length() == 0) {
            charSequence = data.getName();
        } else {
            // Only the first match is highlighted, searching from index 0 and ignoring case. For
            // the name "Berlin" and the query "LI", first is 3 and the span covers indices 3 to 5,
            // the letters "li".
            int first = StringsKt.indexOf(data.getName(), search, 0, true);
            if (first != -1) {
                SpannableString spannableString = new SpannableString(data.getName());
                SpannableString highlighted = spannableString;
                ColorResource colorProvider = Labels.INSTANCE.colorProvider();
                Context context = this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                highlighted.setSpan(new ForegroundColorSpan(colorProvider.getColor(context)), first, first + search.length(), 33);
                charSequence = spannableString;
            } else {
                charSequence = data.getName();
            }
        }
        textView.setText(charSequence);
        this.binding.routes.setText(data.getRoutes());
        AppCompatImageView appCompatImageView = this.binding.flag;
        ImageResource flag = data.getFlag();
        // A null flag sets a null drawable, which clears any image left from the row's previous
        // item.
        appCompatImageView.setImageDrawable(flag != null ? flag.getDrawable(this.itemView.getContext()) : null);
        // The checked state is set on every bind so a recycled row does not keep the previous
        // item's selection.
        this.binding.selected.setChecked(data.isSelected());
    }
}
