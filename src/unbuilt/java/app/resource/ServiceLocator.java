/*
 * get returns a volatile ResourceProvider reference that starts as a DefaultProvider built with a
 * null token.
 */
package app.resource;

public abstract class ServiceLocator {
    private static final ResourceProvider DEFAULT = new DefaultProvider(null);
    private static volatile ResourceProvider current = DEFAULT;

    public static ResourceProvider get() {
        return current;
    }
}
