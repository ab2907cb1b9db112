/*
 * ViewModel that owns a ManagedRegistry, destroys it when cleared, and on reset destroys it and
 * replaces it with a new, empty one.
 */
package app.retained;

import androidx.lifecycle.ViewModel;

public final class RetainedViewModel extends ViewModel {
    private ManagedRegistry registry = Registries.createRegistry();

    @Override
    protected void onCleared() {
        registry.destroy();
    }

    public final ManagedRegistry getRegistry() {
        return registry;
    }

    public final void reset() {
        registry.destroy();
        registry = Registries.createRegistry();
    }
}
