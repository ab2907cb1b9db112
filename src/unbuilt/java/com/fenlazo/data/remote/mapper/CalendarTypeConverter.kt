/*
 * Gson deserializer that turns a JSON object into a Calendar2, copying its id and converting the
 * integer days field into a binary digit string. The string is not padded, so 5 becomes "101" and
 * 0 becomes "0", and a negative value yields all 32 bits.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.domain.model.catalog.entity.Calendar2
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class CalendarTypeConverter : JsonDeserializer<Calendar2> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Calendar2 {
        val obj = json as JsonObject
        val calendar = Calendar2()
        calendar.id = obj.get("").asLong
        // Days are stored as a bit mask, kept as its binary string
        calendar.days = Integer.toBinaryString(obj.get("days").asInt)
        obj.get("trips")
        return calendar
    }
}
