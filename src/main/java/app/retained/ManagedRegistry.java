package app.retained;

/**
 * [InstanceRegistry] whose retained instances can be destroyed
 */
public interface ManagedRegistry extends InstanceRegistry {

    /**
     * Initiates destruction of all retained instances
     */
    void destroy();
}
