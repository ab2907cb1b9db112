/*
 * Holds one vehicle snapshot: integer-keyed positions and routes, plus a timestamp.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key is required.
 */
@Serializable
data class CityVehicleRemoteModel(
    val positions: Map<Int, List<CityVehicleRemoteModelVehicle>>,
    val timestamp: Int,
    val routes: Map<Int, CityVehicleRemoteModelRoute>
)
