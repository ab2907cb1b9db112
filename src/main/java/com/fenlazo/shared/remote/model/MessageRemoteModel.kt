/*
 * Serializable message record: id, active period, and header and description maps from String to
 * String.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageRemoteModel(
    val id: Int,
    val activePeriod: MessageActivePeriod,
    val header: Map<String, String>,
    val description: Map<String, String>,
    val url: String = "",
)
