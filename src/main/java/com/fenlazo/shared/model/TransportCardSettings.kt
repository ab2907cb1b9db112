/*
 * Serializable settings record pairing a city id with a card's name and number.
 */
package com.fenlazo.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class TransportCardSettings(
    val cityId: Int,
    val name: String,
    val number: String
)
