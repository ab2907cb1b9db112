/*
 * Decodes one vehicle record whose JSON uses short keys, and maps each key to a readable property
 * name; the position stays a raw string.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing.
 */
@Serializable
data class CityVehicleRemoteModelVehicle(
    @SerialName("s") val status: String,
    @SerialName("pos") val position: String,
    @SerialName("idx") val indexTripPoint: Int,
    @SerialName("t") val tripId: Int,
    @SerialName("spd") val speed: Int,
    @SerialName("time") val timestamp: Int,
    @SerialName("ang") val angle: Int,
    @SerialName("vn") val bortNumber: String,
    @SerialName("vi") val vehicleId: Int,
    @SerialName("d") val direction: Int,
    @SerialName("ac") val hasAirCondition: Int,
    @SerialName("wf") val hasWifi: Int,
    @SerialName("hc") val hasLowFloor: Int
)
