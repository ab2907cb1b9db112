/*
 * Serializable alert that groups its active periods, informed entities and String-keyed text maps.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

/**
 * Only informedEntities has a default, an empty map, so every other field must be present to
 * decode.
 */
@Serializable
data class AlertRemoteModel(
    val id: Int,
    val activePeriods: List<ActivePeriodRemoteModel>,
    val informedEntities: Map<String, InformedEntityRemoteModel> = emptyMap(),
    val cause: String,
    val effect: String,
    val header: Map<String, String>,
    val description: Map<String, String>,
    val url: Map<String, String>
)
