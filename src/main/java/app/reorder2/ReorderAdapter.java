/*
 * Feeds a RecyclerView of header items that the user can reorder and open option menus on. Rows
 * come from ReorderViewHolder, which sends a row press to onPress and sends a tap on its action
 * view back to openPopup through PopupHandler. moveItem swaps two entries in a copy of the current
 * list and resubmits it. The new order lives only in the adapter until savePositions passes the
 * item ids, in on-screen order, to onSavePosition. DiffUtil matches rows by item id and rebinds a
 * row only when its item is no longer equal to the old one.
 */
package app.reorder2;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import dev.icerock.moko.resources.StringResource;
import app.listing.ItemListView;
import app.menu.PopupMenuAction;
import app.theme.ThemeRes;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ReorderAdapter extends ListAdapter<ItemListView.HeaderItem, ReorderViewHolder> {
    private static final ReorderAdapterCompanion companion = new ReorderAdapterCompanion(null);
    /**
     * Called with a row position when a row is pressed; it is passed to every view holder this
     * adapter creates.
     */
    private final Function1 onPress;
    /**
     * Receives the item ids in on-screen order from savePositions.
     */
    private final Function1 onSavePosition;
    /**
     * Equal ids mark the same row, so a changed position is shown as a move rather than a removal
     * and an insert. A row is rebound only when the whole item no longer equals its old value.
     */
    private static final DiffUtil.ItemCallback<ItemListView.HeaderItem> diffCallback = new DiffUtil.ItemCallback<ItemListView.HeaderItem>() {
        // check if items represent same object
        @Override
        public boolean areItemsTheSame(ItemListView.HeaderItem oldItem, ItemListView.HeaderItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getItemId(), newItem.getItemId());
        }

        @Override
        public boolean areContentsTheSame(ItemListView.HeaderItem oldItem, ItemListView.HeaderItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    @Override
    public void onBindViewHolder(ReorderViewHolder viewHolder, int position) {
        this.bindItem(viewHolder, position);
    }

    /**
     * Both callbacks are required; a null one makes the constructor throw.
     */
    public ReorderAdapter(Function1 onPress, Function1 onSavePosition) {
        // One diff callback serves every instance because it holds no state.
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onPress, "onPress");
        Intrinsics.checkNotNullParameter(onSavePosition, "onSavePosition");
        this.onPress = onPress;
        this.onSavePosition = onSavePosition;
    }

    /**
     * A Function2 bound to one adapter: it unboxes the (position, view) pair a holder sends and
     * forwards it to openPopup through openPopupFor.
     */
    static final class PopupHandler extends FunctionReferenceImpl implements Function2 {
        PopupHandler(Object p0) {
            super(2, p0, ReorderAdapter.class, "openPopup", "openPopup(ILandroid/view/View;)V", 0);
        }

        public final void invokePopup(int pos, View view) {
            Intrinsics.checkNotNullParameter(view, "p1");
            ReorderAdapter.openPopupFor((ReorderAdapter) this.receiver, pos, view);
        }

        @Override
        public Object invoke(Object position, Object view) {
            this.invokePopup(((Number) position).intValue(), (View) view);
            return Unit.INSTANCE;
        }
    }

    /**
     * Static bridge that lets PopupHandler reach the private openPopup of the adapter it is bound
     * to.
     */
    public static final void openPopupFor(ReorderAdapter adapter, int position, View view) {
        adapter.openPopup(position, view);
    }

    /**
     * Shows a menu only when the item has an options factory and that factory returns an action.
     * ReorderViewHolder shows the action button on the same factory check.
     */
    private final void openPopup(int position, View view) {
        ItemListView.HeaderItem item = (ItemListView.HeaderItem) this.getItem(position);
        if (item != null) {
            Function0 popupFactory = item.getOptionsFactory();
            if (popupFactory != null) {
                PopupMenuAction action = (PopupMenuAction) popupFactory.invoke();
                if (action != null) {
                    // Wraps the row's context in the popup theme, so the menu is styled by that
                    // theme and not by the row's theme.
                    Context context = new ContextThemeWrapper(view.getContext(), ThemeRes.POPUP_THEME);
                    PopupMenu popupMenu = new PopupMenu(context, view);
                    // Each menu item's id is its action's index in getActions order. For actions
                    // [first, second] the ids are 0 and 1, and tapping second calls select(1).
                    int i = 0;

                    for (Iterator iterator = action.getActions().iterator(); iterator.hasNext(); ++i) {
                        Object next = iterator.next();
                        // Throws if the index counter wraps past Integer.MAX_VALUE.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        StringResource entry = (StringResource) next;
                        popupMenu.getMenu().add(0, i, 0, entry.getResourceId());
                    }

                    // The listener keeps this action, so a click selects from the same action list
                    // the menu was built from.
                    popupMenu.setOnMenuItemClickListener((menuItem) -> onPopupItemClick(action, menuItem));
                    popupMenu.show();
                }
            }
        }

    }

    /**
     * Returning true marks the menu click as handled.
     */
    private static final boolean onPopupItemClick(PopupMenuAction action, MenuItem menuItem) {
        action.select(menuItem.getItemId());
        return true;
    }

    /**
     * Swaps rather than shifts: on [A, B, C], moveItem(0, 2) gives [C, B, A], while adjacent
     * positions such as (0, 1) give [B, A, C] either way. Nothing is saved here.
     */
    public final void moveItem(int oldPos, int newPos) {
        List<ItemListView.HeaderItem> currentList = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        // A copy is needed because getCurrentList is read-only, and ListAdapter ignores a
        // resubmission of the same list instance, so the swap would never be diffed.
        List newList = CollectionsKt.toMutableList((Collection) currentList);
        Collections.swap(newList, oldPos, newPos);
        this.submitList(newList);
    }

    public void bindItem(ReorderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the current list at this position; the check throws if the entry is null.
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((ItemListView.HeaderItem) item);
    }

    @Override
    public ReorderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each new holder gets its own PopupHandler bound to this adapter.
        return ReorderViewHolder.factory.create(parent, this.onPress, new ReorderAdapter.PopupHandler(this));
    }

    /**
     * Sends the ids in the order now shown, so it must run after the moves it should keep. An
     * empty list sends an empty id list.
     */
    public final void savePositions() {
        Function1 savePosition = this.onSavePosition;
        List currentList = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        Iterable items = (Iterable) currentList;
        // The list is a Collection, so the capacity is its size.
        Collection ids = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) currentList, 10)));

        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            ItemListView.HeaderItem item = (ItemListView.HeaderItem) iterator.next();
            ids.add(item.getItemId());
        }

        savePosition.invoke((List) ids);
    }

    private static final class ReorderAdapterCompanion {
        private ReorderAdapterCompanion() {
        }

        public ReorderAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
