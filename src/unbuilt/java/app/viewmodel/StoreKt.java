package app.viewmodel;

import app.state.StoreHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.retained.InstanceRegistry;

public abstract class StoreKt {
  /**
   * Returns the store kept under the key, building it with the factory only on the first call, so
   * the same store survives later calls with that key.
   */
  public static final StoreHost getOrCreate(InstanceRegistry registry, Object key,
      Function0<? extends StoreHost> factory) {
    Intrinsics.checkNotNullParameter(registry, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(factory, "factory");
    InstanceRegistry.RetainedInstance instance = registry.get(key);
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
