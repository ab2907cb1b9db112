/*
 * Serializable entry holding a named setting value for a city id, with an optional index that
 * defaults to null.
 */
package com.fenlazo.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteSettings(
    val cityId: Int,
    val type: String,
    val name: String,
    val value: String,
    val index: Int? = null
)
