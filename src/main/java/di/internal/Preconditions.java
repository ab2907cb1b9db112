package di.internal;

import java.util.Objects;

public abstract class Preconditions {
    public static void checkSet(Object objectToBeSet, Class<?> clazz) {
        if (objectToBeSet == null) {
            // The canonical name is null for anonymous and local classes, so the message would
            // then read "null must be set".
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    /**
     * Ensures that an object reference is not null.
     */
    public static Object requireObject(Object reference) {
        // Throws NullPointerException without a message; checkNotNull supplies one.
        return Objects.requireNonNull(reference);
    }

    /**
     * Ensures that an object reference is not null.
     */
    public static Object checkNotNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * Ensures that a value returned from a non-nullable provides method is not null,
     * throwing a {@link NullPointerException} otherwise.
     */
    public static Object checkNotNullReturn(Object provider) {
        if (provider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provider;
    }
}
