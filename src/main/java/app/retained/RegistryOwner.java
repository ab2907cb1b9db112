package app.retained;

/**
 * Owns the [InstanceRegistry] object
 */
public interface RegistryOwner {
    /**
     * Returns the registry currently held by the owner.
     */
    public InstanceRegistry getRegistry();
}
