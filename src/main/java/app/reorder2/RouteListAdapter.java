/*
 * List adapter for summary items that diffs rows by id and by full equality, creates row holders
 * wired to a tap callback and a popup opener, and exposes reordering helpers. moveItem swaps two
 * positions in a copy of the current list and resubmits it, while saveAllPositions maps the
 * current list to item ids and hands them to the save callback. Popups are built on demand from an
 * item's optional options factory, with each menu id equal to its action's index so a click maps
 * back through select.
 */
package app.reorder2;

import app.listing.SummaryItemListView;
import dev.icerock.moko.resources.StringResource;
import app.menu.PopupMenuAction;
import app.theme.ThemeRes;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

final class RouteListAdapter extends ListAdapter {
   private final Function1 onPressCallback;
   private final Function1 onSavePositionCallback;
   /**
    * areItemsTheSame compares only getItemId, so a row keeps its identity when its fields change;
    * areContentsTheSame uses equals, so any field change rebinds that row.
    */
   private static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return isSameContent((SummaryItemListView.SummaryItem) oldItem, (SummaryItemListView.SummaryItem) newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return isSameItem((SummaryItemListView.SummaryItem) oldItem, (SummaryItemListView.SummaryItem) newItem);
      }

      public boolean isSameContent(SummaryItemListView.SummaryItem oldItem, SummaryItemListView.SummaryItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }

      public boolean isSameItem(SummaryItemListView.SummaryItem oldItem, SummaryItemListView.SummaryItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem.getItemId(), newItem.getItemId());
      }
   };
   private static final RouteListAdapter.Companion Companion = new Companion(null);

   /**
    * onPress receives a row position; onSavePosition receives a list of item ids, as built in
    * saveAllPositions.
    */
   public RouteListAdapter(Function1 onPress, Function1 onSavePosition) {
      super(diffCallback);
      Intrinsics.checkNotNullParameter(onPress, "onPress");
      Intrinsics.checkNotNullParameter(onSavePosition, "onSavePosition");
      this.onPressCallback = onPress;
      this.onSavePositionCallback = onSavePosition;
   }

   /**
    * Static bridge that gives outside callers access to the private openPopup.
    */
   public static final void onPopupRequested(RouteListAdapter adapter, int position, View view) {
      adapter.openPopup(position, view);
   }

   /**
    * Shows nothing when the item, its options factory, or the factory's result is null; the
    * factory is invoked anew each time the popup opens.
    */
   private final void openPopup(int position, View anchorView) {
      SummaryItemListView.SummaryItem item = (SummaryItemListView.SummaryItem) this.getItem(position);
      if (item != null) {
         Function0 optionsFactory = item.getOptionsFactory();
         if (optionsFactory != null) {
            PopupMenuAction options = (PopupMenuAction) optionsFactory.invoke();
            if (options != null) {
               // Wrapping the anchor's context applies the popup theme to the menu.
               ContextThemeWrapper context = new ContextThemeWrapper(anchorView.getContext(), ThemeRes.POPUP_THEME);
               PopupMenu popupMenu = new PopupMenu(context, anchorView);
               // Each menu item id is the index of its entry.
               int index = 0;
               for (Object entry : options.getActions()) {
                  int nextIndex = index + 1;
                  // Guards against int overflow of the index, as Kotlin indexed iteration does; it
                  // cannot trigger for realistic action counts.
                  if (index < 0) {
                     CollectionsKt.throwIndexOverflow();
                  }
                  StringResource menuEntry = (StringResource) entry;
                  // Group 0 and order 0 for every entry keep insertion order; for actions [A, B,
                  // C] the ids are 0, 1, 2, so tapping B calls select(1).
                  popupMenu.getMenu().add(0, index, 0, menuEntry.getResourceId());
                  index = nextIndex;
               }

               popupMenu.setOnMenuItemClickListener(menuItem -> onMenuItemSelected(options, menuItem));
               popupMenu.show();
            }
         }
      }
   }

   private static final boolean onMenuItemSelected(PopupMenuAction options, MenuItem item) {
      options.select(item.getItemId());
      // Returning true marks the click as handled.
      return true;
   }

   /**
    * Works on a mutable copy so the adapter's current list is never changed in place.
    * Collections.swap exchanges only the two positions: on [a, b, c], moveItem(0, 1) gives [b, a,
    * c], while moveItem(0, 2) gives [c, b, a]. Out-of-range positions throw
    * IndexOutOfBoundsException.
    */
   public final void moveItem(int fromPosition, int toPosition) {
      List currentList = this.getCurrentList();
      Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
      List newList = CollectionsKt.toMutableList((Collection) currentList);
      Collections.swap(newList, fromPosition, toPosition);
      this.submitList(newList);
   }

   public void bindItem(PlainItemViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.getItem(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
      holder.bind((SummaryItemListView.SummaryItem) item);
   }

   @Override
   public PlainItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Each holder gets the tap callback and a popup function bound to this adapter.
      return PlainItemViewHolder.Companion.create(parent, this.onPressCallback, new PopupFunction(this));
   }

   /**
    * Reports the order of the current list as ids; after moveItem(0, 1) on items with ids x, y the
    * callback receives [y, x].
    */
   public final void saveAllPositions() {
      Function1 onSavePosition = this.onSavePositionCallback;
      List currentList = this.getCurrentList();
      Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
      Iterable items = (Iterable) currentList;
      // Presized to the list's size, or 10 when the iterable is not a collection.
      Collection ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
      for (SummaryItemListView.SummaryItem item : (Iterable<SummaryItemListView.SummaryItem>) items) {
         ids.add(item.getItemId());
      }

      onSavePosition.invoke(ids);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder creates only PlainItemViewHolder instances.
      this.bindItem((PlainItemViewHolder) holder, position);
   }

   private static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
