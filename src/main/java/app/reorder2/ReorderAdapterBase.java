/*
 * Feeds a RecyclerView of route items that the user can reorder and open option menus on. Rows are
 * made by RouteViewHolder's companion create, which is given the onPress callback and a
 * PopupHandlerBase that leads back to openPopup. moveItem swaps two entries in a copy of the
 * current list and resubmits it, changing only the adapter's list. savePositions then maps that
 * list to item ids and hands them, in displayed order, to onSavePosition. DiffUtil keys rows by
 * item id and compares contents with equals.
 */
package app.reorder2;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import dev.icerock.moko.resources.StringResource;
import app.listing.RouteItemListView;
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

final class ReorderAdapterBase extends ListAdapter<RouteItemListView.RouteItem, RouteViewHolder> {
    private static final ReorderAdapterBaseCompanion companion = new ReorderAdapterBaseCompanion(null);
    /**
     * Invoked with the position of a pressed row; every holder created here receives it.
     */
    private final Function1 onPress;
    /**
     * Invoked by savePositions with the item ids in the order currently shown.
     */
    private final Function1 onSavePosition;
    /**
     * A matching id keeps the row's identity across a reorder. Unequal contents with the same id
     * cause only a rebind of that row.
     */
    private static final DiffUtil.ItemCallback<RouteItemListView.RouteItem> diffCallback = new DiffUtil.ItemCallback<RouteItemListView.RouteItem>() {
        // check if items represent same object
        @Override
        public boolean areItemsTheSame(RouteItemListView.RouteItem oldItem, RouteItemListView.RouteItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getItemId(), newItem.getItemId());
        }

        @Override
        public boolean areContentsTheSame(RouteItemListView.RouteItem oldItem, RouteItemListView.RouteItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    @Override
    public void onBindViewHolder(RouteViewHolder viewHolder, int position) {
        this.bindItem(viewHolder, position);
    }

    /**
     * A null callback makes the constructor throw.
     */
    public ReorderAdapterBase(Function1 onPress, Function1 onSavePosition) {
        // One stateless diff callback is shared by all instances.
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onPress, "onPress");
        Intrinsics.checkNotNullParameter(onSavePosition, "onSavePosition");
        this.onPress = onPress;
        this.onSavePosition = onSavePosition;
    }

    /**
     * Function2 bound to one adapter: it turns the boxed position into an int and forwards it with
     * the view to openPopup through openPopupFor.
     */
    static final class PopupHandlerBase extends FunctionReferenceImpl implements Function2 {
        PopupHandlerBase(Object p0) {
            super(2, p0, ReorderAdapterBase.class, "openPopup", "openPopup(ILandroid/view/View;)V", 0);
        }

        public final void invokePopup(int pos, View view) {
            Intrinsics.checkNotNullParameter(view, "p1");
            ReorderAdapterBase.openPopupFor((ReorderAdapterBase) this.receiver, pos, view);
        }

        @Override
        public Object invoke(Object position, Object view) {
            this.invokePopup(((Number) position).intValue(), (View) view);
            return Unit.INSTANCE;
        }
    }

    /**
     * Static path from PopupHandlerBase into the adapter's private openPopup.
     */
    public static final void openPopupFor(ReorderAdapterBase adapter, int position, View view) {
        adapter.openPopup(position, view);
    }

    /**
     * Does nothing when the item has no options factory or the factory returns null.
     */
    private final void openPopup(int position, View view) {
        RouteItemListView.RouteItem item = (RouteItemListView.RouteItem) this.getItem(position);
        if (item != null) {
            Function0 popupFactory = item.getOptionsFactory();
            if (popupFactory != null) {
                PopupMenuAction action = (PopupMenuAction) popupFactory.invoke();
                if (action != null) {
                    // Styles the menu with the popup theme by wrapping the anchor's context.
                    Context context = new ContextThemeWrapper(view.getContext(), ThemeRes.POPUP_THEME);
                    PopupMenu popupMenu = new PopupMenu(context, view);
                    // An entry's menu id equals its index in getActions, so picking the first
                    // entry calls select(0) and the fourth calls select(3).
                    int i = 0;

                    for (Iterator iterator = action.getActions().iterator(); iterator.hasNext(); ++i) {
                        Object next = iterator.next();
                        // Throws if the counter overflows past Integer.MAX_VALUE.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        StringResource entry = (StringResource) next;
                        popupMenu.getMenu().add(0, i, 0, entry.getResourceId());
                    }

                    // Selection goes to the same action object whose list built the menu.
                    popupMenu.setOnMenuItemClickListener((menuItem) -> onPopupItemClick(action, menuItem));
                    popupMenu.show();
                }
            }
        }
    }

    /**
     * Returning true consumes the menu click.
     */
    private static final boolean onPopupItemClick(PopupMenuAction action, MenuItem menuItem) {
        action.select(menuItem.getItemId());
        return true;
    }

    /**
     * Swaps the two positions: moveItem(2, 0) on [A, B, C] gives [C, B, A], and for adjacent rows
     * such as (2, 1) it gives [A, C, B], the same as a single-step move. Nothing is saved.
     */
    public final void moveItem(int oldPos, int newPos) {
        List<RouteItemListView.RouteItem> currentList = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        // The copy is needed because the current list is read-only and an identical instance would
        // not be diffed again.
        List newList = CollectionsKt.toMutableList((Collection) currentList);
        Collections.swap(newList, oldPos, newPos);
        this.submitList(newList);
    }

    public void bindItem(RouteViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Throws if the entry at this position is null.
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((RouteItemListView.RouteItem) item);
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each holder is built with its own PopupHandlerBase tied to this adapter.
        return RouteViewHolder.Companion.create(parent, this.onPress, new PopupHandlerBase(this));
    }

    /**
     * Persists the order on screen at call time, so it belongs after the moves are finished. An
     * empty list yields an empty id list.
     */
    public final void savePositions() {
        Function1 savePosition = this.onSavePosition;
        List currentList = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        Iterable items = (Iterable) currentList;
        // The initial capacity equals the list size, since the list is a Collection.
        Collection ids = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) currentList, 10)));

        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            RouteItemListView.RouteItem item = (RouteItemListView.RouteItem) iterator.next();
            ids.add(item.getItemId());
        }

        savePosition.invoke((List) ids);
    }

    private static final class ReorderAdapterBaseCompanion {
        private ReorderAdapterBaseCompanion() {
        }

        public ReorderAdapterBaseCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
