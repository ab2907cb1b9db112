/*
 * Serializable trip holding an id, the integers d and idx, and an ordered list of TripStop
 * entries.
 */
package com.fenlazo.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class Trip(
    val id: Int,
    val d: Int,
    val idx: Int,
    val stops: List<TripStop>
)
