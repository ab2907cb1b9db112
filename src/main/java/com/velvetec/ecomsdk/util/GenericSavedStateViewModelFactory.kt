/*
 * Adapts a ViewModelAssistedFactory to the lifecycle factory API.
 * AbstractSavedStateViewModelFactory creates a SavedStateHandle tied to owner and defaultArgs.
 * create passes that handle on and ignores key and modelClass.
 */
package com.velvetec.ecomsdk.util

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class GenericSavedStateViewModelFactory<V : ViewModel>(
    private val viewModelFactory: ViewModelAssistedFactory<V>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        viewModelFactory.create(handle) as T
}
