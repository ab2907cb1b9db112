/*
 * Holds a route's name and its transport key, which is read from the JSON field "tr".
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CityVehicleRemoteModelRoute(
    val name: String,
    @SerialName("tr") val transportKey: String,
)
