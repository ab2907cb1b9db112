/*
 * Gives the bottom sheet a singleton whose one method forwards to the inset source kept by the
 * schedulers package.
 */
package insets;

import com.arkivanov.decompose.value.Value;

/** The window insets (schedulers/AppSchedulers) under the name the bottom sheet uses. */
public final class AppSchedulers {
    /**
     * The only instance: the constructor is private, so callers go through INSTANCE, as with a
     * Kotlin object.
     */
    public static final AppSchedulers INSTANCE = new AppSchedulers();

    private AppSchedulers() {
    }

    /** The window's bottom inset in pixels, as schedulers/AppSchedulers keeps it. */
    public Value heightChanges() {
        // The Value is raw-typed, so callers cast its items themselves.
        return schedulers.AppSchedulers.INSTANCE.getBottomInset();
    }
}
