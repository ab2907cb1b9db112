/*
 * Holds one decoded stop, with its position kept as a raw string.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input fall back to the defaults.
 */
@Serializable
data class CityRemoteStopModel(
    @SerialName("id")
    val id: Int = -1,
    @SerialName("pos")
    val pos: String = "",
    val name: String = "",
    val routes: List<Int> = emptyList()
)
