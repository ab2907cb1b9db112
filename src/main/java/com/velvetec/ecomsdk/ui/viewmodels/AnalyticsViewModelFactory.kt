/*
 * Builds an AnalyticsViewModel from the SavedStateHandle passed in, fulfilling the
 * ViewModelAssistedFactory contract.
 */
package com.velvetec.ecomsdk.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import com.velvetec.ecomsdk.util.ViewModelAssistedFactory

class AnalyticsViewModelFactory() :
    ViewModelAssistedFactory<AnalyticsViewModel> {
    override fun create(handle: SavedStateHandle): AnalyticsViewModel {
        return AnalyticsViewModel(handle)
    }
}
