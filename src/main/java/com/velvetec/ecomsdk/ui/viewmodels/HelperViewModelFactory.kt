/*
 * Builds a HelperViewModel from the SavedStateHandle passed in, fulfilling the
 * ViewModelAssistedFactory contract.
 */
package com.velvetec.ecomsdk.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import com.velvetec.ecomsdk.util.ViewModelAssistedFactory

class HelperViewModelFactory() :
    ViewModelAssistedFactory<HelperViewModel> {
    override fun create(handle: SavedStateHandle): HelperViewModel {
        return HelperViewModel(handle)
    }
}
