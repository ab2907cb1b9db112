/*
 * Decodes a card history result: totalCount and items are kept separately, with no check that they
 * match.
 */
package com.fenlazo.shared.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TransportCardHistoryResponse(
    val totalCount: Int, val items: List<TransportCardHistoryResponseItem>
)
