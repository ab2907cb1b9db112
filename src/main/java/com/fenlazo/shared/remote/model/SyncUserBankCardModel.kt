/*
 * Serializable bank-card entry, a mask and a token, listed in SyncUserModelRemote.bankCards.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SyncUserBankCardModel(
    val mask: String,
    val token: String
)
