/*
 * Creates objects by running the Initializer functions registered for the requested class, passing
 * along the given Extras.
 */
package app.viewmodel2;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.V_2;

import sg.Intrinsics;

public final class InitializerFactory implements U_2.b_2 {
    private final Initializer[] initializers;

    public InitializerFactory(Initializer... initializers) {
        Intrinsics.h(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public Q_2 b(Class cls, Extras extras) {
        Intrinsics.h(cls, "modelClass");
        Intrinsics.h(extras, "extras");
        Initializer[] initializers = this.initializers;
        Q_2 viewModel = null;
        // every initializer registered for the class runs; the last one decides the result
        for (Initializer initializer : initializers) {
            if (Intrinsics.c(initializer.getClazz(), cls)) {
                // A result that is not a Q_2, null included, clears any earlier match. An earlier
                // success is lost if a later matching function returns something else.
                Object created = initializer.getInitializer().invoke(extras);
                if (created instanceof Q_2) {
                    viewModel = (Q_2) created;
                } else {
                    viewModel = null;
                }
            }
        }
        // Fails with IllegalArgumentException naming the class when nothing matched or the
        // deciding result was not a Q_2.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + cls.getName());
        }
        return viewModel;
    }

    @Override
    public Q_2 a(Class cls) {
        return V_2.a(this, cls);
    }
}
