/*
 * Builds a TransportType for Gson by copying the id, key, name, color and order fields of a JSON
 * object one by one.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.AppConfig
import com.fenlazo.core.model.reference.transport.TransportType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class TransportTypeConverter : JsonDeserializer<TransportType> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): TransportType {
        // Throws when json is null or not a JSON object.
        val jsonObject = json as JsonObject

        val transport = TransportType()
        // Each field must be present: for a missing key the lookup returns null and the accessor
        // call throws.
        transport.id = jsonObject["id"].asLong
        transport.key = jsonObject["key"].asString
        transport.name = jsonObject["name"].asString
        // A null color falls back to the app's default transport color
        transport.color = if (jsonObject["color"].isJsonNull)
            AppConfig.defaultTransportColor()
        else
            jsonObject["color"].asString
        transport.order = jsonObject["order"].asInt

        return transport
    }

}
