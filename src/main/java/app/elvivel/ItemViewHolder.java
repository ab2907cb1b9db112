/*
 * Shows one route item in a checkbox row: the logo, the start as title, an optional finish as
 * subtitle, and the selected state. The Companion inflates the row, builds the holder and wires a
 * row click that reports the holder's current adapter position to the caller's handler.
 */
package app.elvivel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.route3.RouteContract;
import app.ui.binding.CheckBoxItemBinding;
import app.ui.cityrow.IconTextBinding;
import app.ui.ext.ViewsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    private final CheckBoxItemBinding binding;

    public ItemViewHolder(CheckBoxItemBinding checkBoxItemBinding, DefaultConstructorMarker defaultConstructorMarker) {
        this(checkBoxItemBinding);
    }

    public final void bind(RouteContract.Item item) {
        Intrinsics.checkNotNullParameter(item, "data");
        IconTextBinding iconTextBinding = this.binding.itemContent;
        Intrinsics.checkNotNullExpressionValue(iconTextBinding, "logo");
        ViewsKt.bindContent$default(iconTextBinding, item.getLogo(), false, 2, null);
        this.binding.title.setText(item.getStart());
        // A null finish hides the subtitle with GONE (8) so it takes no space; any other value
        // makes it VISIBLE (0).
        this.binding.subtitleText.setVisibility(item.getFinish() == null ? 8 : 0);
        this.binding.subtitleText.setText(item.getFinish());
        this.binding.checkBox.setChecked(item.isSelected());
        // Skips the checkbox's toggle animation, so a recycled row shows the bound state at once
        // instead of animating from the previous item's state.
        this.binding.checkBox.jumpDrawablesToCurrentState();
    }

    private ItemViewHolder(CheckBoxItemBinding checkBoxItemBinding) {
        super(checkBoxItemBinding.getRoot());
        this.binding = checkBoxItemBinding;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ItemViewHolder create(ViewGroup viewGroup, Function1 actionHandler) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            Intrinsics.checkNotNullParameter(actionHandler, "onPress");
            // attachToParent is false because RecyclerView adds the row itself; the parent is
            // still passed so the root's layout params are resolved against it.
            CheckBoxItemBinding checkBoxItemBinding = CheckBoxItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(checkBoxItemBinding, "inflate(...)");
            ItemViewHolder itemViewHolder = new ItemViewHolder(checkBoxItemBinding, null);
            checkBoxItemBinding.getRoot().setOnClickListener(view -> create$lambda$0(actionHandler, itemViewHolder, view));
            return itemViewHolder;
        }

        private Companion() {
        }
    }

    private static final void create$lambda$0(Function1 actionHandler, ItemViewHolder itemViewHolder, View view) {
        // The position is read at click time, so it follows any moves made after the row was
        // bound.
        actionHandler.invoke(itemViewHolder.getBindingAdapterPosition());
    }
}
