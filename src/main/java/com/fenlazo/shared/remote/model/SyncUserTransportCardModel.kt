/*
 * Serializable transport card record; decoding needs all three fields, since none has a default.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SyncUserTransportCardModel(
    val cityId: Int,
    val number: String,
    val name: String,
)
