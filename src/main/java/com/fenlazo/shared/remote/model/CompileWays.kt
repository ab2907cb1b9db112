/*
 * Pairs a route id, read from the key "id", with its start and end stops; dirFrom, dirTo and gps
 * default to 0 when their keys are absent.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CompileWays(
    @SerialName("id") val routeId: Int,
    val stopIDFrom: Int,
    val stopIDTo: Int,
    val dirFrom: Int = 0,
    val dirTo: Int = 0,
    val gps: Int = 0,
)
