/*
 * Keeps retained instances in a HashMap by key, refuses a second instance for a key already
 * present, and destroys all of them once when destroy is called. After destroy, the map stays
 * filled and readable, and put still stores instances but destroys each one on arrival.
 */
package app.retained;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InstanceMap implements ManagedRegistry {

    private final HashMap instances = new HashMap();
    private boolean destroyed;

    @Override
    public void put(Object key, InstanceRegistry.RetainedInstance instance) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(instance, "instance");

        // Duplicate keys are rejected rather than replaced, so put can never silently drop an
        // instance that has not been destroyed.
        if (!instances.containsKey(key)) {
            instances.put(key, instance);
            // Instances added after destruction are destroyed right away
            if (destroyed) {
                instance.onDestroy();
            }
        } else {
            String s = "Another instance is already associated with the key: "
                    + key;
            throw new IllegalStateException(s.toString());
        }
    }

    @Override
    public void destroy() {
        // The flag makes destroy run once; later calls do nothing.
        if (!destroyed) {
            destroyed = true;
            Collection<InstanceRegistry.RetainedInstance> toDestroy = instances.values();
            Intrinsics.checkNotNullExpressionValue(toDestroy, "<get-values>(...)");
            
            // Iterates a copy of the values, so an onDestroy that calls put or remove cannot
            // disturb the loop; the map itself is not cleared.
            for (InstanceRegistry.RetainedInstance instance : (List<InstanceRegistry.RetainedInstance>) CollectionsKt.toList((Iterable) toDestroy)) {
                instance.onDestroy();
            }
        }
    }

    @Override
    public InstanceRegistry.RetainedInstance get(Object key) {
        Intrinsics.checkNotNullParameter(key, "key");

        // Returns null for an unknown key, and may return an instance that has already been
        // destroyed.
        return (InstanceRegistry.RetainedInstance) instances.get(key);
    }

    @Override
    public InstanceRegistry.RetainedInstance remove(Object key) {
        Intrinsics.checkNotNullParameter(key, "key");

        return (InstanceRegistry.RetainedInstance) instances.remove(key);
    }
}
