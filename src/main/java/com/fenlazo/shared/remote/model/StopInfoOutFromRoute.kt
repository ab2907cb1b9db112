/*
 * Data model for kotlinx.serialization that maps the JSON keys out_since and out_stop to camelCase
 * properties.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input without a bort key still decodes because bort defaults to null, and being private it
 * cannot be read from outside.
 */
@Serializable
data class StopInfoOutFromRoute(
    val time: Long,
    @SerialName("out_since") val outSince: Long,
    @SerialName("out_stop") val outStop: Int,
    private val bort: String? = null
)
