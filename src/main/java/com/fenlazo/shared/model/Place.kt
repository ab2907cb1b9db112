/*
 * Serializable place value that can be built from a database PlaceRecord by copying its fields.
 */
package com.fenlazo.shared.model

import database.PlaceRecord
import kotlinx.serialization.Serializable

@Serializable
data class Place(
    val id: Int,
    val name: String,
    val address: String,
    val location: LatLng
) {
    companion object {
        /**
         * Passes PlaceRecord's id, name, address and location to the constructor by position, so
         * their order and types must match.
         */
        fun fromDatabaseModel(databaseModel: PlaceRecord) = with(databaseModel) {
            Place(id, name, address, location)
        }
    }
}
