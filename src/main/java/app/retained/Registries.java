package app.retained;

public abstract class Registries {
    /**
     * Creates an instance of [ManagedRegistry]
     */
    public static final ManagedRegistry createRegistry() {
        // Each call returns a new, empty, not yet destroyed map.
        return new InstanceMap();
    }
}
