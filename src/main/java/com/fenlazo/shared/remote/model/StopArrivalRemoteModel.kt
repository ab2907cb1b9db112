/*
 * Decodes one stop arrival from JSON through kotlinx.serialization.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys id and time are required; missing bort, hc or wf keys decode as null.
 */
@Serializable
data class StopArrivalRemoteModel(
    @SerialName("id") val stopId: Int,
    @SerialName("time") val time: Int,
    @SerialName("bort") val bortNumber: String? = null,
    @SerialName("hc") val handicapped: Int? = null,
    @SerialName("wf") val wifi: Int? = null,
)
