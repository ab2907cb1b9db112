/*
 * Forwards navigation calls to a transit model: open sends a Search action with the query, and
 * close runs the openMenu callback.
 */
package app.ui.search;

import app.di2.TransitModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import ui.navigation.Navigator;

public final class SearchPresenter implements Navigator {
   private final String title;
   private final TransitModel store;
   private final Function0 openMenu;

   public SearchPresenter(TransitModel store, Function0 openMenu) {
      Intrinsics.checkNotNullParameter(store, "store");
      Intrinsics.checkNotNullParameter(openMenu, "openMenu");

      this.store = store;
      this.openMenu = openMenu;
      // title is read once from the state current at construction; later query changes do not
      // update it.
      this.title = ((TransitModel.State)store.getState()).getQuery();
   }

   @Override
   public void close() {
      this.openMenu.invoke();
   }

   @Override
   public void open(String query) {
      this.store.accept(new TransitModel.Action.Search(query));
   }
}
