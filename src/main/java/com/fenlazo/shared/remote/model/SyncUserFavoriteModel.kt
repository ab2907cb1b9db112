/*
 * Serializable favourite entry keyed to a city id, listed in SyncUserModelRemote.favourites.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SyncUserFavoriteModel(
    val cityId: Int,
    val type: String,
    val name: String,
    val value: String
)
