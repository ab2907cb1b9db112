/*
 * Decodes one arrival inside a stop's info; it has no stop id but adds vi and an occup value.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only time is required; every other key may be absent and then decodes as null.
 */
@Serializable
data class StopInfoArrivalRemoteModel(
    @SerialName("bort") val bortNumber: String? = null,
    @SerialName("time") val time: Int,
    @SerialName("hc") val handicapped: Int? = null,
    @SerialName("wf") val wifi: Int? = null,
    @SerialName("vi") val vehicleId: Int? = null,
    @SerialName("occup") val peoplePressure: VehiclePressureRemoteModel? = null,
)
