/*
 * Decodes a stop's info: its id, a required first arrival and an optional second one.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing direction decodes as 0, and a missing second as null.
 */
@Serializable
data class StopInfoRemoteModel(
    @SerialName("id") val id: Int,
    @SerialName("direction") val direction: Int = 0,
    @SerialName("first") val first: StopInfoArrivalRemoteModel,
    @SerialName("second") val second: StopInfoArrivalRemoteModel? = null,
)
