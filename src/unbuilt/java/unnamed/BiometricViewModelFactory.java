/*
 * Assisted factory that builds a new BiometricViewModel on each create call, from the handle it is
 * given and the BiometricManager fixed at construction.
 */
package unnamed;

import androidx.biometric.BiometricManager;
import sg.Intrinsics;

public final class BiometricViewModelFactory implements ViewModelAssistedFactory {
    public final BiometricManager biometricManager;

    public BiometricViewModelFactory(BiometricManager biometricManager) {
        Intrinsics.h(biometricManager, "biometricManager");
        this.biometricManager = biometricManager;
    }

    @Override // ViewModelAssistedFactory
    public final androidx.lifecycle.Q_2 create(androidx.lifecycle.J_2 handle) {
        Intrinsics.h(handle, "handle");
        return new BiometricViewModel(handle, this.biometricManager);
    }
}
