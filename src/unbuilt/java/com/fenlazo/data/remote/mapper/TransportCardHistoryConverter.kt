/*
 * Gson deserializer that builds either a Purchase or a Ride TransportCardHistory, chosen by the
 * type string of each history entry. Both branches read the timestamp, units and amount the same
 * way, then take their remaining fields from the nested description object.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.domain.model.card.TransportCardHistory
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import org.joda.time.b

class TransportCardHistoryConverter : JsonDeserializer<TransportCardHistory> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TransportCardHistory {
        val obj = json as JsonObject

        // Only an exact "buy" gives a Purchase. Every other type string, including unknown ones,
        // is read as a Ride and needs route, stop and direction in the description object.
        return when (obj.get("type").asString) {
            "buy" -> {
                // Multiplying by the Long 1000L keeps the product in Long. For example, 1700000000
                // becomes 1700000000000, where Int arithmetic would overflow.
                val created = b(obj.get("timestamp").asInt * 1000L)
                val units = obj.get("units").asInt
                val amount = obj.get("amount").asString
                val orderId = obj.get("description").asJsonObject.get("orderId").asString

                TransportCardHistory.Purchase(created, units, amount, orderId)
            }

            else -> {
                // The Ride branch reads the timestamp exactly as the Purchase branch does, so both
                // variants scale the value the same way.
                val created = b(obj.get("timestamp").asInt * 1000L)
                val units = obj.get("units").asInt
                val amount = obj.get("amount").asString
                val details = obj.get("description").asJsonObject
                val route = details.get("route").asString
                val stop = details.get("stop").asString
                val direction = details.get("direction").asString

                TransportCardHistory.Ride(created, units, amount, route, stop, direction)
            }
        }
    }
}
