/*
 * Builds a MassPayViewModel from the SavedStateHandle it is given, with no other dependencies.
 */
package com.velvetec.ecomsdk.ui.masspay

import androidx.lifecycle.SavedStateHandle
import com.velvetec.ecomsdk.util.ViewModelAssistedFactory

class MassPayViewModelFactory : ViewModelAssistedFactory<MassPayViewModel> {
    override fun create(handle: SavedStateHandle): MassPayViewModel {
        return MassPayViewModel(handle)
    }
}
