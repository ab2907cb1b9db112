/*
 * Backs the reorderable start/finish list as a ListAdapter that diffs StartFinishItems by item id
 * and binds each one to a RichItemViewHolder. Each holder gets the press callback and a popup
 * callback into this adapter. During a drag, moveItem swaps two rows in a copy of the current list
 * and resubmits it. When the drag ends, saveItemOrder sends the ids, in their current order, to
 * the save callback, while openPopup builds a menu from the options an item supplies.
 */
package app.reorder2;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.StartFinishItemListView.StartFinishItem;
import dev.icerock.moko.resources.StringResource;
import app.menu.PopupMenuAction;
import app.theme.ThemeRes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class ReorderableAdapter extends ListAdapter {

    /**
     * Receives the position of a pressed row and is handed unchanged to every holder.
     */
    private final Function1 onPress;
    private final Function1 onSavePosition;

    public void bindViewHolder(RichItemViewHolder holder, int index) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object value = getItem(index);
        Intrinsics.checkNotNullExpressionValue(value, "getItem(...)");
        holder.bind((StartFinishItem) value);
    }

    public ReorderableAdapter(Function1 onPress, Function1 onSavePosition) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onPress, "onPress");
        Intrinsics.checkNotNullParameter(onSavePosition, "onSavePosition");
        this.onPress = onPress;
        this.onSavePosition = onSavePosition;
    }

    private static final class Companion {
        private Companion(){}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final Companion Companion = new Companion(null);

    /**
     * Rows count as the same item when their ids match, so a swapped row is diffed as a move
     * rather than a removal plus an insert; equals decides whether its contents need rebinding.
     */
    private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
           return sameContents((StartFinishItem)oldItem, (StartFinishItem)newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return sameItemId((StartFinishItem) oldItem, (StartFinishItem) newItem);
        }

        public boolean sameContents(StartFinishItem oldItem, StartFinishItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean sameItemId(StartFinishItem oldItem, StartFinishItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getItemId(), newItem.getItemId());
        }
    };

    /**
     * Static entry point so PopupFunction, outside this class, can reach the private openPopup.
     */
    public static final void openPopupFor(ReorderableAdapter adapter, int position, View view) {
        adapter.openPopup(position, view);
    }

    private final void openPopup(int position, View view) {
        StartFinishItem item = (StartFinishItem) getItem(position);
        // If any piece is missing, whether the item, its options factory or the action it builds,
        // no menu is shown.
        if(item != null) {
            Function0 factory = item.getOptionsFactory();
            if(factory != null) {
                PopupMenuAction action = (PopupMenuAction)factory.invoke();
                if(action != null) {
                    // The menu uses a context wrapped with the popup theme and is anchored to the
                    // tapped view.
                    ContextThemeWrapper context = new ContextThemeWrapper(view.getContext(), ThemeRes.POPUP_THEME);
                    PopupMenu popupMenu = new PopupMenu(context, view);
                    int index = 0;
                    for (StringResource entry : action.getActions()) {
                        // Each menu item's id is its index in getActions, so with two actions,
                        // tapping the second calls action.select(1).
                        popupMenu.getMenu().add(0, index, 0, entry.getResourceId());
                        index += 1;
                    }
                    popupMenu.setOnMenuItemClickListener( menuItem -> {
                        action.select(menuItem.getItemId());
                        return true;
                    });

                    popupMenu.show();
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        this.bindViewHolder((RichItemViewHolder) holder, index);
    }

    public final void moveItem(int fromPosition, int toPosition) {
        List currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        // ListAdapter's current list cannot be changed in place, so the swap is made on a mutable
        // copy and submitted as a new list; for example, [a, b, c] with moveItem(0, 1) becomes [b,
        // a, c].
        List items = CollectionsKt.toMutableList((Collection) currentList);
        Collections.swap(items, fromPosition, toPosition);
        submitList(items);
    }

    @Override
    public RichItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every holder gets its own PopupFunction bound to this adapter, which routes popup
        // requests back to openPopup.
        return RichItemViewHolder.Companion.create(parent, onPress,  new PopupFunction(this));
    }

    public final void saveItemOrder() {
        Function1 onSavePosition = this.onSavePosition;
        List items = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(items, "getCurrentList(...)");

        Iterable iterable = (Iterable)items;

        // Because the current list is a collection, this is its size; 10 applies only to iterables
        // without a known size.
        int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);

        Collection<String> itemIds = new ArrayList<>(capacity);
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            StartFinishItem it = (StartFinishItem) iterator.next();
            String itemId = it.getItemId();
            itemIds.add(itemId);
        }
        List ids =(List<String>)itemIds;

        // The whole order is sent each time, not only the rows that moved.
        onSavePosition.invoke(ids);

    }
}
