/*
 * Returns the hosting activity's default ViewModel factory each time it is invoked.
 */
package com.fenlazo.androidApp.fragment.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProviderC(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not yet attached to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
