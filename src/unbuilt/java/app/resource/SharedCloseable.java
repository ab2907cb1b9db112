/*
 * Closeable whose factory method of ignores its arguments and always returns one shared instance.
 * Its close does nothing, so closing it any number of times has no effect.
 */
package app.resource;

import java.io.Closeable;

public final class SharedCloseable implements Closeable {
    private static final SharedCloseable EMPTY = new SharedCloseable(false, null);

    private SharedCloseable(boolean available, ResourceBase resource) {
    }

    public static SharedCloseable of(boolean available, ResourceContext resource) {
        return EMPTY;
    }

    @Override
    // java.io.Closeable
    public final void close() {
    }
}
