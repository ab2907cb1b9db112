/*
 * Serializable root of a user's synced data, grouping travel cards, bank cards, favourites and one
 * settings object; no field has a default, so decoding fails if any is absent.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SyncUserModelRemote(
    val travelCards: List<SyncUserTransportCardModel>,
    val bankCards: List<SyncUserBankCardModel>,
    val settings: SyncUserSettingsModel,
    val favourites: List<SyncUserFavoriteModel>,
)
