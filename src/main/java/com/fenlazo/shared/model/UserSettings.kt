/*
 * Groups the app settings with the bank card, travel card and favourite lists into one
 * kotlinx-serializable value.
 */
package com.fenlazo.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class UserSettings(
    val settings: AppSettings,
    val bankCards: List<BankSettings>,
    val travelCards: List<TransportCardSettings>,
    val favourites: List<FavoriteSettings>
)
