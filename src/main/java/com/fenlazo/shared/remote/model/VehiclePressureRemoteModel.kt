/*
 * Carries a vehicle's capacity, seats, people count and time, decoded from JSON.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class VehiclePressureRemoteModel(
    val capacity: Int,
    val seats: Int,
    val people: Int,
    val time: Long,
)
