/*
 * Holds one transport type decoded with kotlinx.serialization, with each key named explicitly.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to -1 or empty text, and color also accepts an explicit null.
 */
@Serializable
data class CityRemoteTransportModel(
    @SerialName("id") val id: Int = -1,
    @SerialName("key") val key: String = "",
    @SerialName("name") val name: String = "",
    @SerialName("color") val color: String? = "",
    @SerialName("index") val index: Int = -1,
    @SerialName("speed") val speed: Double = -1.0,
    @SerialName("isSuburban") val isSuburban: Int = -1
)
