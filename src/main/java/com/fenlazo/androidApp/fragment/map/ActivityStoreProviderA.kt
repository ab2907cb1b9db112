/*
 * Returns the hosting activity's ViewModelStore, so view models live at activity scope.
 */
package com.fenlazo.androidApp.fragment.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProviderA(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        // Fails if called before the fragment is attached.
        return fragment.requireActivity().viewModelStore
    }
}
