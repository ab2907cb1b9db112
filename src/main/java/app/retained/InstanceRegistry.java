/*
 * Key-based store for retained instances, each of which gets an onDestroy callback when destroyed.
 */
package app.retained;

/**
 * Holds retained instances by key
 */
public interface InstanceRegistry {
    public void put(Object key, InstanceRegistry.RetainedInstance instance);

    public InstanceRegistry.RetainedInstance get(Object key);

    public InstanceRegistry.RetainedInstance remove(Object key);

    public interface RetainedInstance {
        void onDestroy();
    }
}
