/*
 * Carries a user's app settings as a kotlinx.serialization data class; choices are stored as plain
 * strings and on/off flags as Booleans.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so decoding input that lacks any of these keys
 * fails.
 */
@Serializable
data class SyncUserSettingsModel(
    val timeFormat: String,
    val firstScreen: String,
    val showMessages: String,
    val appTheme: String,
    val sendErrorReports: Boolean,
    val onlineMode: Boolean,
    val showGps: Boolean,
    val gpsAnimation: Boolean,
    val showBortNumbers: Boolean,
    val stopTimeSortOrder: String,
    val nearbyDisplayFilteredRoutes: Boolean,
    val nearbyFilterPromptVisible: Boolean,
    val raiseBottomPanel: String,
)
