/*
 * Each implementation returns a view model of type V built around the SavedStateHandle passed to
 * create.
 */
package com.velvetec.ecomsdk.util

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/** Builds a view model around the SavedStateHandle that GenericSavedStateViewModelFactory hands it. */
interface ViewModelAssistedFactory<V : ViewModel> {
    fun create(handle: SavedStateHandle): V
}
