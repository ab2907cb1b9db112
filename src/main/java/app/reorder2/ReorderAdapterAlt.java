/*
 * Feeds a RecyclerView of GPS items that the user can reorder and open option menus on. Rows are
 * built by ReorderViewHolderAlt's factory, which sends row presses to onPress and action taps back
 * to openPopup through PopupHandlerAlt. moveItem swaps two entries in a copy of the current list
 * and resubmits it. The new order is held only by the adapter until savePositions passes the ids,
 * in displayed order, to onSavePosition. Rows are matched by item id, and a row is rebound only
 * when its item is no longer equal to the old one.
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
import app.listing.GpsItemListView;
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

final class ReorderAdapterAlt extends ListAdapter<GpsItemListView.GpsItem, ReorderViewHolderAlt> {
    private static final ReorderAdapterAltCompanion companion = new ReorderAdapterAltCompanion(null);
    /**
     * Takes the row position of a pressed row; every view holder created here is given it.
     */
    private final Function1 onPress;
    /**
     * Takes the ordered list of item ids built by savePositions.
     */
    private final Function1 onSavePosition;
    /**
     * Same id means same row, so a reorder shows up as moves. Contents are compared with the
     * item's own equals, so any changed field rebinds the row.
     */
    private static final DiffUtil.ItemCallback<GpsItemListView.GpsItem> diffCallback = new DiffUtil.ItemCallback<GpsItemListView.GpsItem>() {
        // check if items represent same object
        @Override
        public boolean areItemsTheSame(GpsItemListView.GpsItem oldItem, GpsItemListView.GpsItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getItemId(), newItem.getItemId());
        }

        @Override
        public boolean areContentsTheSame(GpsItemListView.GpsItem oldItem, GpsItemListView.GpsItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    @Override
    public void onBindViewHolder(ReorderViewHolderAlt viewHolder, int position) {
        this.bindItem(viewHolder, position);
    }

    /**
     * Throws if either callback is null.
     */
    public ReorderAdapterAlt(Function1 onPress, Function1 onSavePosition) {
        // The shared diff callback has no state, so every adapter instance can use it.
        super(diffCallback);
        Intrinsics.checkNotNullParameter(onPress, "onPress");
        Intrinsics.checkNotNullParameter(onSavePosition, "onSavePosition");
        this.onPress = onPress;
        this.onSavePosition = onSavePosition;
    }

    /**
     * Function2 tied to one adapter that unboxes the holder's (position, view) pair and calls
     * openPopup through openPopupFor.
     */
    static final class PopupHandlerAlt extends FunctionReferenceImpl implements Function2 {
        PopupHandlerAlt(Object p0) {
            super(2, p0, ReorderAdapterAlt.class, "openPopup", "openPopup(ILandroid/view/View;)V", 0);
        }

        public final void invokePopup(int pos, View view) {
            Intrinsics.checkNotNullParameter(view, "p1");
            ReorderAdapterAlt.openPopupFor((ReorderAdapterAlt) this.receiver, pos, view);
        }

        @Override
        public Object invoke(Object position, Object view) {
            this.invokePopup(((Number) position).intValue(), (View) view);
            return Unit.INSTANCE;
        }
    }

    /**
     * Static entry point that PopupHandlerAlt uses to call the adapter's private openPopup.
     */
    public static final void openPopupFor(ReorderAdapterAlt adapter, int position, View view) {
        adapter.openPopup(position, view);
    }

    /**
     * Nothing appears unless the item has an options factory and that factory returns a non-null
     * action.
     */
    private final void openPopup(int position, View view) {
        GpsItemListView.GpsItem item = (GpsItemListView.GpsItem) this.getItem(position);
        if (item != null) {
            Function0 popupFactory = item.getOptionsFactory();
            if (popupFactory != null) {
                PopupMenuAction action = (PopupMenuAction) popupFactory.invoke();
                if (action != null) {
                    // The popup theme is applied through a wrapper around the anchor view's
                    // context.
                    Context context = new ContextThemeWrapper(view.getContext(), ThemeRes.POPUP_THEME);
                    PopupMenu popupMenu = new PopupMenu(context, view);
                    // Menu ids are positions in getActions: with three actions the ids are 0, 1
                    // and 2, and the chosen id is passed straight to select.
                    int i = 0;

                    for (Iterator iterator = action.getActions().iterator(); iterator.hasNext(); ++i) {
                        Object next = iterator.next();
                        // Throws once the index counter overflows past Integer.MAX_VALUE.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        StringResource entry = (StringResource) next;
                        popupMenu.getMenu().add(0, i, 0, entry.getResourceId());
                    }

                    // The listener captures this action, so the selected id always indexes the
                    // list that built the menu.
                    popupMenu.setOnMenuItemClickListener((menuItem) -> onPopupItemClick(action, menuItem));
                    popupMenu.show();
                }
            }
        }
    }

    /**
     * True tells PopupMenu the click was consumed.
     */
    private static final boolean onPopupItemClick(PopupMenuAction action, MenuItem menuItem) {
        action.select(menuItem.getItemId());
        return true;
    }

    /**
     * Exchanges the two entries: moveItem(1, 3) on [A, B, C, D] gives [A, D, C, B]. For
     * neighbouring positions this equals a one-step move. The change is not saved until
     * savePositions runs.
     */
    public final void moveItem(int oldPos, int newPos) {
        List<GpsItemListView.GpsItem> currentList = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        // getCurrentList cannot be changed, and ListAdapter skips a list instance it already
        // holds, so the swap is made on a fresh copy.
        List newList = CollectionsKt.toMutableList((Collection) currentList);
        Collections.swap(newList, oldPos, newPos);
        this.submitList(newList);
    }

    public void bindItem(ReorderViewHolderAlt holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Throws if the current list holds null at this position.
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((GpsItemListView.GpsItem) item);
    }

    @Override
    public ReorderViewHolderAlt onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // A new PopupHandlerAlt bound to this adapter is made for each holder.
        return ReorderViewHolderAlt.factory.create(parent, this.onPress, new PopupHandlerAlt(this));
    }

    /**
     * Reports the order shown right now, so any pending moves must be made first. With no items
     * the callback gets an empty list.
     */
    public final void savePositions() {
        Function1 savePosition = this.onSavePosition;
        List currentList = this.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        Iterable items = (Iterable) currentList;
        // Sized to the current list, which is a Collection.
        Collection ids = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) currentList, 10)));

        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            GpsItemListView.GpsItem item = (GpsItemListView.GpsItem) iterator.next();
            ids.add(item.getItemId());
        }

        savePosition.invoke((List) ids);
    }

    private static final class ReorderAdapterAltCompanion {
        private ReorderAdapterAltCompanion() {
        }

        public ReorderAdapterAltCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
