/*
 * Builds a CardPaymentViewModel from the SavedStateHandle passed in, fulfilling the
 * ViewModelAssistedFactory contract.
 */
package com.velvetec.ecomsdk.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import com.velvetec.ecomsdk.util.ViewModelAssistedFactory

class CardPaymentViewModelFactory() :
    ViewModelAssistedFactory<CardPaymentViewModel> {
    override fun create(handle: SavedStateHandle): CardPaymentViewModel {
        return CardPaymentViewModel(handle)
    }
}
