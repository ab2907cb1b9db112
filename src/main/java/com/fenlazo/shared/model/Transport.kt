/*
 * Serializable transport record that converts to the domain TransportModel through an extension
 * function kept on its companion object.
 */
package com.fenlazo.shared.model

import domain.TransportModel
import kotlinx.serialization.Serializable

@Serializable
data class Transport(
    val id: Int,
    val name: String,
    val key: String,
    val color: String?,
    val indexNumber: Int,
    val speed: Double,
    val isSuburban: Boolean
) {
    companion object {
        fun Transport.toDomain(): TransportModel = TransportModel(
            id,
            name,
            key,
            color,
            indexNumber,
            speed,
            isSuburban
        )
    }
}
