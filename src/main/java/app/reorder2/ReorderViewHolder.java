/*
 * Shows one header item on an item card and wires its clicks. ViewHolderFactory inflates the card
 * and puts a press listener on the container and a popup listener on the action view. Both
 * listeners read the holder's adapter position at click time. bind fills the icon, header, summary
 * and action button from the item.
 */
package app.reorder2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.ItemCardBinding;
import dev.icerock.moko.resources.ImageResource;
import app.listing.ItemListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class ReorderViewHolder extends RecyclerView.ViewHolder {
    private final ItemCardBinding binding;
    public static final ViewHolderFactory factory = new ReorderViewHolder.ViewHolderFactory((DefaultConstructorMarker) null);

    public ReorderViewHolder(ItemCardBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * A null status hides the title (8 is GONE) and still clears its text; any other value shows
     * it (0 is VISIBLE).
     */
    private final void bindLabel(String status) {
        AppCompatTextView title = this.binding.title;
        title.setVisibility(status == null ? 8 : 0);
        title.setText(status);
    }

    /**
     * Hides the icon when there is no image. Returns Unit when an image was set and null
     * otherwise.
     */
    private final Unit bindIcon(ImageResource iconRef) {
        AppCompatImageView icon = this.binding.icon;
        icon.setVisibility(iconRef == null ? 8 : 0);
        Unit result;
        if (iconRef != null) {
            icon.setImageResource(iconRef.getDrawableResId());
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }

    public final void bind(ItemListView.HeaderItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.bindIcon(item.getImage());
        this.binding.subtitle.setText(item.getHeader());
        this.bindLabel(item.getSummary());
        // The action button shows only when the item has an options factory, the same condition
        // the adapter's openPopup needs to show a menu.
        this.binding.action.setVisibility(item.getOptionsFactory() == null ? 8 : 0);
    }

    public static final class ViewHolderFactory {
        private ViewHolderFactory() {
        }

        public ViewHolderFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The clicked action view becomes the popup's anchor, and the position is boxed to fit the
         * Function2.
         */
        private static final void onPopupClick(Function2 onPopup, ReorderViewHolder viewHolder, View view) {
            Integer position = viewHolder.getBindingAdapterPosition();
            Intrinsics.checkNotNull(view);
            onPopup.invoke(position, view);
        }

        private static final void onPressClick(Function1 onPress, ReorderViewHolder viewHolder, View view) {
            // The position is read at click time, so after a row is moved it matches the row's new
            // place.
            onPress.invoke(viewHolder.getBindingAdapterPosition());
        }

        public final ReorderViewHolder create(ViewGroup parent, Function1 onPress, Function2 onPopup) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onPress, "onPress");
            Intrinsics.checkNotNullParameter(onPopup, "onPopup");
            // Inflated against the parent for layout parameters but not attached; RecyclerView
            // adds the view itself.
            ItemCardBinding binding = ItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            ReorderViewHolder viewHolder = new ReorderViewHolder(binding);
            // Listeners are set once per holder and kept across rebinds, which is why the position
            // is looked up on each click.
            binding.action.setOnClickListener((view) -> onPopupClick(onPopup, viewHolder, view));
            binding.container.setOnClickListener((view) -> onPressClick(onPress, viewHolder, view));
            return viewHolder;
        }
    }
}
