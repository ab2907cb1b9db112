/*
 * Serializable location whose city may be missing from input and then stays null.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class AddressRemoteModel(
    val lat: Double,
    val lng: Double,
    val address: String,
    val city: String? = null
)
