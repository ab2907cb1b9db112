package app.viewmodel;

import com.arkivanov.mvikotlin.core.store.Store;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;

public abstract class StoreKt {
  /**
   * Returns the store kept under the key, building it with the factory only on the first call, so
   * the same store survives later calls with that key.
   */
  public static final Store getOrCreate(InstanceKeeper registry, Object key,
      Function0<? extends Store> factory) {
    Intrinsics.checkNotNullParameter(registry, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(factory, "factory");
    InstanceKeeper.Instance instance = registry.get(key);
    if (instance == null) {
      instance = new StoreHolder(factory.invoke());
      registry.put(key, instance);
    }
    // The cast assumes every instance under this key was put there by this method; another
    // RetainedInstance type under the same key throws ClassCastException.
    StoreHolder holder = (StoreHolder)instance;
    return holder.getStore();
  }
}
