/*
 * Supplier that builds a BiometricManager from the module's context on each get() call and returns
 * it after passing it through df.b_2.c. A new manager is requested on every call, and nothing is
 * cached here.
 */
package unnamed;

// Provides a BiometricManager for the module's context.
public final class ContextViewModelProvider implements Of.a_2 {
    public final ContextModule $this_viewModel;

    public ContextViewModelProvider(ContextModule module) {
        this.$this_viewModel = module;
    }

    @Override
    public final Object get() {
        androidx.biometric.BiometricManager biometricManager = androidx.biometric.BiometricManager.from($this_viewModel.context);
        sg.t_2.g(biometricManager, "from(context)");
        return (androidx.biometric.BiometricManager) df.b_2.c(biometricManager);
    }
}
