/*
 * Renders one transfers item as a row: two text lines plus a horizontal strip. For each transfer
 * the strip shows an icon, an optional route number, and a column holding a top label, a drawn
 * arrow and a bottom label. bind fills the texts, builds the strip, then posts relayoutTransports
 * so it runs after layout, when widths are known. That pass rebuilds the last transfer's column,
 * the only tagged one, stretching its arrow toward the end of the scroll area when it fits.
 * Tapping the row or the strip passes the item's id to onSelect.
 */
package app.ui.selector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.content.ContentItem;
import app.content.Icon;
import app.registry.Labels;
import dev.icerock.moko.resources.ColorResource;
import app.transfers.ui.TransfersView;
import app.ui.binding4.ScrollTextBinding;
import app.ui.ext.ViewsKt;
import unnamed.DensityUtils;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

final class SelectionViewHolder extends RecyclerView.ViewHolder {
    private final ScrollTextBinding binding;
    private final Function1 onSelect;
    /**
     * 4dp in pixels, used as column padding and, times four, as the extra width of unforced
     * arrows.
     */
    private final int padding;
    // tag of the last transfer's column, rebuilt once the row has been laid out
    private final int selectedTag;

    public SelectionViewHolder(ScrollTextBinding binding, Function1 onSelect) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        this.binding = binding;
        this.onSelect = onSelect;
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        int iB = DensityUtils.dpToPx(4, context);
        this.padding = iB;
        this.selectedTag = 1;
    }

    private final AppCompatImageView createArrow(Context context, int width, int height) {
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPxFloat(1, context));
        paint.setColor(Labels.INSTANCE.secondaryColor().getColor(context));
        // Integer division happens before the float conversion: a 37px height gives a centre of
        // 18, not 18.5.
        float centerY = height / 2;
        float f2 = width;
        int iB = DensityUtils.dpToPx(5, context);
        Path path = new Path();
        // A 1dp line runs across the full width, then two 5dp strokes go back from the right end,
        // one up and one down, to form the arrowhead. With width 100 and 5dp as 15px they end at
        // (85, centre-15) and (85, centre+15).
        path.moveTo(0.0f, centerY);
        path.lineTo(f2, centerY);
        float f3 = iB;
        path.lineTo(f2 - f3, centerY - f3);
        path.moveTo(f2, centerY);
        path.lineTo(f2 - f3, centerY + f3);
        canvas.drawPath(path, paint);
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.gravity = 16;
        appCompatImageView.setLayoutParams(layoutParams);
        appCompatImageView.setImageBitmap(bitmapCreateBitmap);
        return appCompatImageView;
    }

    private final LinearLayout createColumn(Context context, boolean selected) {
        LinearLayout linearLayout = new LinearLayout(context);
        if (selected) {
            // Only the selected column is tagged, so relayoutTransports can find it with
            // findViewWithTag.
            linearLayout.setTag(Integer.valueOf(this.selectedTag));
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 16;
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(layoutParams);
        int pad = this.padding;
        linearLayout.setPadding(pad, pad, pad, pad);
        return linearLayout;
    }

    private final TextView createDetail(Context context, ContentItem.Route detail) {
        AppCompatTextView textView = new AppCompatTextView(context);
        Context context2 = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        int iB = DensityUtils.dpToPx(4, context2);
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        // A 4dp margin after the text, plus 4dp side and 2dp vertical padding; font and colours
        // come from the route through applyTextStyle.
        layoutParams.setMarginEnd(iB);
        textView.setLayoutParams(layoutParams);
        ViewsKt.applyTextStyle(textView, detail);
        Context context3 = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        int iB2 = DensityUtils.dpToPx(2, context3);
        textView.setPadding(iB, iB2, iB, iB2);
        return textView;
    }

    private final ImageView createIcon(Context context, Icon icon) {
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        Context context2 = appCompatImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // Plain icons are 32dp square and every other icon kind 24dp; each gets a 4dp end margin
        // and the secondary colour as tint.
        int iB = DensityUtils.dpToPx(icon instanceof Icon.Plain ? 32 : 24, context2);
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(iB, iB);
        Context context3 = appCompatImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        layoutParams.setMarginEnd(DensityUtils.dpToPx(4, context3));
        appCompatImageView.setLayoutParams(layoutParams);
        ViewsKt.tintImage(appCompatImageView, icon, Labels.INSTANCE.secondaryColor());
        return appCompatImageView;
    }

    private final View createItemRow(Context context, TransfersView.Transfer item, boolean selected, Integer forcedWidth) {
        LinearLayout linearLayoutCreateColumn = createColumn(context, selected);
        TextView viewCreateLabel = createLabel(context, item.getTop());
        TextView viewCreateLabel2 = createLabel(context, item.getBottom());
        // measure(0, 0) is an UNSPECIFIED spec, so each label reports its natural one-line width
        // before any layout pass.
        viewCreateLabel.measure(0, 0);
        viewCreateLabel2.measure(0, 0);
        int iMax = Math.max(viewCreateLabel.getMeasuredWidth(), viewCreateLabel2.getMeasuredWidth());
        // Without a forced width the arrow is as wide as the wider label plus four paddings.
        // Labels of 120px and 90px with 12px padding give 120 + 48 = 168px. A forced width is used
        // as is, with nothing added.
        if (forcedWidth == null) {
            iMax += this.padding * 4;
        }
        View viewCreateArrow = createArrow(context, forcedWidth != null ? forcedWidth.intValue() : iMax, DensityUtils.dpToPx(12, context));
        linearLayoutCreateColumn.addView(viewCreateLabel);
        linearLayoutCreateColumn.addView(viewCreateArrow);
        linearLayoutCreateColumn.addView(viewCreateLabel2);
        return linearLayoutCreateColumn;
    }

    private final TextView createLabel(Context context, String text) {
        AppCompatTextView appCompatTextView = new AppCompatTextView(context);
        appCompatTextView.setText(text);
        appCompatTextView.setTextSize(12.0f);
        ColorResource colorProviderO = Labels.INSTANCE.secondaryColor();
        Context context2 = appCompatTextView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        appCompatTextView.setTextColor(colorProviderO.getColor(context2));
        return appCompatTextView;
    }

    /**
     * Row click hands the item's id to onSelect; onTransportClick below does the same for taps on
     * the strip.
     */
    private static final void onItemClick(SelectionViewHolder selectionViewHolder, TransfersView.Item item, View view) {
        selectionViewHolder.onSelect.invoke(item.getId());
    }

    private static final void onTransportClick(SelectionViewHolder selectionViewHolder, TransfersView.Item item, View view) {
        selectionViewHolder.onSelect.invoke(item.getId());
    }

    private final void relayoutTransports(TransfersView.Item item) {
        // This runs from a post, after layout, so the scroll width and the tagged column's x and
        // width are real values instead of the zeros seen before layout.
        int width = this.binding.scroll.getWidth();
        View viewFindViewWithTag = this.binding.transportLayout.findViewWithTag(Integer.valueOf(this.selectedTag));
        float columnRight = viewFindViewWithTag.getX() + viewFindViewWithTag.getWidth();
        float scrollWidth = width;
        // when the last column fits, its arrow stretches to the end of the scroll area
        int fits;
        // The column fits when its right edge (x + width) lies left of the scroll width. With a
        // scroll width of 1000px, x 600 and column width 200: 1000 - 800 = 200 > 0, so it fits.
        if (scrollWidth - columnRight > 0.0f) {
            fits = 1;
        } else {
            fits = 0;
        }
        int arrowWidth;
        if (fits == 1) {
            int available = (int) (scrollWidth - viewFindViewWithTag.getX());
            Context context = this.itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // In the fitting case the arrow spans from the column's left edge to the scroll end,
            // less 8dp. Continuing the example at density 3: 1000 - 600 - 24 = 376px.
            arrowWidth = available - DensityUtils.dpToPx(8, context);
        } else {
            if (fits != 0) {
                throw new NoWhenBranchMatchedException();
            }
            // Otherwise the arrow is given the column's current laid-out width.
            arrowWidth = viewFindViewWithTag.getWidth();
        }
        // The tagged column is the strip's last child, so removing it and appending the rebuilt
        // one keeps it at the end. The rebuilt column is tagged again because selected is true.
        if (arrowWidth > 0) {
            this.binding.transportLayout.removeView(viewFindViewWithTag);
            LinearLayout linearLayout = this.binding.transportLayout;
            Context context2 = linearLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            linearLayout.addView(createItemRow(context2, (TransfersView.Transfer) CollectionsKt.last(item.getTransfers()), true, Integer.valueOf(arrowWidth)));
        }
        // Visibility 0 is VISIBLE; the root is shown after this pass whether or not the column was
        // rebuilt.
        this.binding.getRoot().setVisibility(0);
    }

    private final void bindTransports(TransfersView.Item item) {
        LinearLayout container = this.binding.transportLayout;
        Intrinsics.checkNotNullExpressionValue(container, "transportLayout");
        Context context = container.getContext();
        // Clearing first makes a rebound, recycled holder start from an empty strip.
        container.removeAllViews();
        int index = 0;
        for (Object obj : item.getTransfers()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TransfersView.Transfer transfer = (TransfersView.Transfer) obj;
            Intrinsics.checkNotNull(context);
            container.addView(createIcon(context, transfer.getIcon()));
            ContentItem.Route number = transfer.getNumber();
            if (number != null) {
                TextView viewCreateDetail = createDetail(context, number);
                if (!(viewCreateDetail == null)) {
                    container.addView(viewCreateDetail);
                }
            }
            // Only the last transfer's column is marked selected; with three transfers just the
            // column at index 2 is tagged.
            container.addView(createItemRow(context, transfer, index == CollectionsKt.getLastIndex(item.getTransfers()), null));
            index = nextIndex;
        }
    }

    public final void bind(TransfersView.Item data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Listeners are replaced on every bind, so a recycled holder reports the id of the item it
        // now shows.
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelectionViewHolder.onItemClick(SelectionViewHolder.this, data, view);
            }
        });
        this.binding.transportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SelectionViewHolder.onTransportClick(SelectionViewHolder.this, data, view);
            }
        });
        this.binding.secondText.setText(data.getTitle());
        this.binding.firstText.setText(data.getSummary());
        bindTransports(data);
        // Posting to the scroll view defers the relayout until after the current layout pass.
        this.binding.scroll.post(() -> relayoutTransports(data));
    }
}
