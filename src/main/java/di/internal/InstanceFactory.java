/*
 * Wraps one non-null object as a ScopedProvider whose get returns the same reference every time.
 * The of method rejects null with a NullPointerException, while EMPTY holds null through the
 * private constructor.
 */
package di.internal;

public final class InstanceFactory implements ScopedProvider {
    private static final InstanceFactory EMPTY = new InstanceFactory(null);

    private final Object instance;

    private InstanceFactory(Object instance) {
        this.instance = instance;
    }

    /**
     * Returns a factory that always supplies {@code instance}.
     */
    public static ScopedProvider of(Object instance) {
        return new InstanceFactory(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public Object get() {
        return instance;
    }
}
