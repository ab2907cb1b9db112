/*
 * Hands vehicle lists to the fragment's viewport tracker once a map controller exists. It returns
 * Unit when an update ran and null when the controller was null.
 */
package com.fenlazo.androidApp.fragment.map

import androidx.lifecycle.lifecycleScope
import com.fenlazo.androidApp.map.MapController
import core.domain.model.vehicle.Vehicle

internal class VehiclesConsumer(private val fragment: MapFragment) {

    fun combine(vehicles: List<Vehicle>, controller: MapController?) =
        controller?.let {
            // The update runs in the fragment's lifecycleScope.
            fragment.viewportTracker.update(vehicles, it, fragment.lifecycleScope)
            Unit
        }
}
