/*
 * Serializable stop record carrying its position and the ids of the routes it serves.
 */
package com.fenlazo.shared.model

import kotlinx.serialization.Serializable

/**
 * Every flag defaults to false and direction to null, so only id, name, location and routes must
 * be given.
 */
@Serializable
data class Stop(
    val id: Int,
    val name: String,
    val location: LatLng,
    val routes: List<Int>,
    val isFirstPoint: Boolean = false,
    val isLastPoint: Boolean = false,
    val isPointA: Boolean = false,
    val isPointB: Boolean = false,
    val direction: Int? = null,
    val isSelected: Boolean = false,
    val stopIsFirstCompile: Boolean = false,
    val stopIsLastCompile: Boolean = false,
    val stopRouteChangeCompile: Boolean = false
)
