package app.viewmodel;

import com.arkivanov.mvikotlin.core.store.Store;

import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;

/**
 * Registry entry that owns one store and unsubscribes it when the registry destroys the entry.
 */
final class StoreHolder implements InstanceKeeper.Instance {
  private final Store store;

  public StoreHolder(Store store) {
    Intrinsics.checkNotNullParameter(store, "store");
    this.store = store;
  }

  public final Store getStore() {
    return store;
  }

  @Override
  public void onDestroy() {
    store.dispose();
  }
}
