/*
 * Bundles thirteen settings values, six strings and seven booleans, into one immutable record that
 * kotlinx.serialization can encode and decode.
 */
package com.fenlazo.shared.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any of these keys is missing from the input.
 */
@Serializable
data class AppSettings(
	val timeFormat: String,
	val firstScreen: String,
	val showMessages: String,
	val sendErrorReports: Boolean,
	val onlineMode: Boolean,
	val showGps: Boolean,
	val gpsAnimation: Boolean,
	val showBortNumbers: Boolean,
	val stopTimeSortOrder: String,
	val nearbyFilterPromptVisible: Boolean,
	val nearbyDisplayFilteredRoutes: Boolean,
	val raiseBottomPanel: String,
	val theme: String,
)
