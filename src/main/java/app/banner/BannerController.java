/*
 * Adapts a BannerStore to the ItemListView interface. getItems reads the store's current state as
 * a sequence of banner items and converts each one into a list item. selectItem forwards the
 * chosen id to the store as an OpenBanner action, and dismiss runs the callback given at
 * construction. The list is rebuilt on every getItems call, so it reflects the store state at that
 * moment.
 */
package app.banner;

import app.message.ItemListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BannerController implements ItemListView {
   private final BannerStore store;
   private final Function0 onDismiss;

   /**
    * The last Item argument is true only when the banner's URL has at least one character.
    */
   private final ItemListView.Item toUiModel(BannerStore.BannerItem item) {
      return new ItemListView.Item(item.getId(), item.getHeader(), item.getDescription(), item.getUrl().length() != 0);
   }

   @Override
   public void selectItem(int id) {
      this.store.accept(new BannerStore.BannerAction.OpenBanner(id));
   }

   @Override
   public void dismiss() {
      this.onDismiss.invoke();
   }

   @Override
   public List getItems() {
      Iterable state = (Iterable)this.store.getState();
      // collectionSizeOrDefault presizes the list to the state's size when it is a Collection, and
      // to 10 otherwise.
      ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(state, 10));
      Iterator iterator = state.iterator();

      while(iterator.hasNext()) {
         BannerStore.BannerItem item = (BannerStore.BannerItem)iterator.next();
         items.add(this.toUiModel(item));
      }

      return items;
   }

   public BannerController(BannerStore store, Function0 onDismiss) {
      Intrinsics.checkNotNullParameter(store, "store");
      Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
      this.store = store;
      this.onDismiss = onDismiss;
   }
}
