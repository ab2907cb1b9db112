/*
 * Gson deserializer that builds an Agency from a JSON object by copying its id, name and optional
 * phone into a new instance.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.domain.model.catalog.entity.Agency
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class AgencyTypeConverter : JsonDeserializer<Agency> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Agency {
        // The cast throws if the element is null or not a JSON object.
        val obj = json as JsonObject
        val agency = Agency()

        agency.id = obj.get("").asLong
        agency.name = obj.get("name").asString
        // A missing phone key yields an empty string, but a missing name makes asString run on
        // null and throw.
        agency.phone = obj.get("phone")?.asString ?: ""

        return agency
    }
}
