/*
 * Serializable entry in a Trip's stops list, holding an id and an idx.
 */
package com.fenlazo.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class TripStop(
    val id: Int,
    val idx: Int
)
