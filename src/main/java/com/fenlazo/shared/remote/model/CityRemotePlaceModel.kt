/*
 * Holds one place record that kotlinx.serialization can decode.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

/**
 * Fields absent from the input take these defaults, so a missing id becomes -1.
 */
@Serializable
data class CityRemotePlaceModel(
	val pos: String = "",
	val name: String = "",
	val id: Int = -1,
	val addr: String = ""
)
