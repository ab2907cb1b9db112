/*
 * Decodes one transport card history entry from JSON, keeping its description as an untyped
 * JsonObject.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class TransportCardHistoryResponseItem(
    val type: String,
    val timestamp: Int,
    val units: Int,
    val amount: String,
    val description: JsonObject
)
