/*
 * Inflates the map fragment's generated view binding. The inflater, the optional parent and the
 * attach flag pass straight through to FragmentMapBinding.inflate.
 */
package com.fenlazo.androidApp.fragment.map

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenlazo.androidApp.databinding.FragmentMapBinding

private object MapFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMapBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMapBinding {
        return FragmentMapBinding.inflate(inflater, parent, attachToParent)
    }
}
