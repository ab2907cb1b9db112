/*
 * Gson deserializer that maps a response object onto CardHistoryResponse.Result by its result
 * string. On success it reads a total count and hands the items array back to Gson, which converts
 * each element with whatever adapter it has for TransportCardHistory.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.api.response.card.CardHistoryResponse
import com.fenlazo.domain.model.card.TransportCardHistory
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class CardHistoryResponseConverter : JsonDeserializer<CardHistoryResponse.Result> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): CardHistoryResponse.Result {
        val obj = json as JsonObject

        // The match is exact and case-sensitive: only "success" gives Success, and any other
        // string gives Failure. A missing result key throws instead.
        return when (obj.get("result").asString) {
            "success" -> {
                val totalCount = obj.get("totalCount").asInt
                // The token supplies the generic list type; without it Gson could not tell which
                // element type to build.
                val items = context.deserialize<MutableList<TransportCardHistory>>(obj.get("items"), CardHistoryListToken().type)

                CardHistoryResponse.Result.Success(totalCount, items)
            }
            else -> CardHistoryResponse.Result.Failure
        }
    }
}
