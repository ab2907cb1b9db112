/*
 * Inflates a list row and fills it from a PagedListComponent.Item. Title and subtitle go to two
 * text views, while the value and suffix are joined into one styled string whose value part is
 * enlarged and whose whole text takes the highlight or default color. The shared static factory is
 * the way to create holders, since the constructor that takes only a binding is private.
 */
package app.list;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.paged.PagedListComponent;
import app.registry.Labels;
import unnamed.DensityUtils;

import dev.icerock.moko.resources.ColorResource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemHolder extends RecyclerView.ViewHolder {

    private final ItemBinding binding;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final ItemHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");

            // attachToParent is false because RecyclerView attaches the row itself; the parent is
            // passed only so the row's layout params resolve against it.
            ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

            return new ItemHolder(binding, null);
        }
    }

    private ItemHolder(ItemBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public ItemHolder(ItemBinding binding, DefaultConstructorMarker marker) {
        this(binding);
    }

    public final void bind(PagedListComponent.Item data) {
        Intrinsics.checkNotNullParameter(data, "data");

        ColorResource colorResource = !data.isHighlighted()
                ? Labels.INSTANCE.defaultColor()
                : Labels.INSTANCE.getHighlightColor();

        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int color = colorResource.getColor(context);

        binding.thirdText.setText(data.getTitle());
        binding.secondText.setText(data.getSubtitle());

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(data.getValue());
        spannable.append(data.getSuffix());

        Context context1 = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "getContext(...)");
        // 18 dp is converted to pixels for the current display density, since AbsoluteSizeSpan is
        // given a pixel size here.
        int textSize = DensityUtils.dpToPx(18, context1);

        // Only the leading value is drawn at the larger size.
        spannable.setSpan(new AbsoluteSizeSpan(textSize), 0, data.getValue().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // With value "12" and suffix " min", the span covers indices 0 to 2, so only "12" is drawn
        // at 18 dp and " min" keeps the view's own size; the color set next applies to both parts.
        binding.firstText.setText(spannable);
        binding.firstText.setTextColor(color);
    }

    public static final Factory factory = new Factory(null);
}
