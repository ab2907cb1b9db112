package app.viewmodel;

import app.state.StoreHost;

import kotlin.jvm.internal.Intrinsics;

import app.retained.InstanceRegistry;

/**
 * Registry entry that owns one store and unsubscribes it when the registry destroys the entry.
 */
final class StoreHolder implements InstanceRegistry.RetainedInstance {
  private final StoreHost store;

  public StoreHolder(StoreHost store) {
    Intrinsics.checkNotNullParameter(store, "store");
    this.store = store;
  }

  public final StoreHost getStore() {
    return store;
  }

  @Override
  public void onDestroy() {
    store.unsubscribe();
  }
}
