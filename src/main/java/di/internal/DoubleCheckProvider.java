package di.internal;

import javax.inject.Provider;

/**
 * Caches the first value from the delegate; later calls return it without calling the delegate
 * again.
 */
public final class DoubleCheckProvider implements Provider {
    /**
     * This sentinel differs from any delegate result, so a null result is cached like any other
     * value.
     */
    private static final Object UNINITIALIZED = new Object();
    private volatile Provider delegate;
    /**
     * Volatile so the unlocked read in get sees a fully published value.
     */
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheckProvider(Provider delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a {@link Provider} that caches the value from the given delegate
     * provider.
     */
    @SuppressWarnings("unchecked")
    public static Provider create(Provider delegate) {
        Preconditions.requireObject(delegate);
        // Wrapping again would only add a second lock, so an existing wrapper is returned
        // unchanged.
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        return new DoubleCheckProvider(delegate);
    }

    /**
     * This method is used to resolve reentrant calls.
     */
    private static Object resolveReentrant(Object currentInstance, Object newInstance) {
        // If delegate.get re-entered get on this thread and stored a value, a different second
        // value is an error. The same value is accepted.
        if ((currentInstance != UNINITIALIZED) && (currentInstance != newInstance)) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentInstance
                            + " & "
                            + newInstance
                            + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object get() {
        // double-checked locking
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = resolveReentrant(instance, result);

                    // Null out the reference to the provider. We are never going to need it again, so we
                    // can make it eligible for GC.
                    delegate = null;
                }
            }
        }

        return result;
    }
}
