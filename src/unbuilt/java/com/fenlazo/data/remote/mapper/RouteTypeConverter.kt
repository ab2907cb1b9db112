/*
 * Gson deserializer that builds a Route from a JSON object. It copies numeric and text fields,
 * parses the refr date string, and turns optional integer keys into boolean flags. Unlike the City
 * flags, these flags depend only on whether a key exists, not on its value.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.domain.model.catalog.entity.Route
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import java.util.Locale
import org.joda.time.b
import org.joda.time.z.a

class RouteTypeConverter : JsonDeserializer<Route> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): Route {
        val obj = json as JsonObject
        val route = Route()

        route.id = obj.get("").asLong
        route.price = obj.get("price").asDouble
        route.interval = obj.get("interval").asString
        route.number = obj.get("number").asString
        route.shortDescription = obj.get("shortDescr").asString
        // The refr string is parsed with the day.month.year pattern dd.MM.yyyy under an English
        // locale; any other layout makes the parse fail.
        route.refreshDate = b.c0(obj.get("refr").asString, a.b("dd.MM.yyyy").s(Locale.ENGLISH)).G()
        route.distance = obj.get("distance").asDouble
        route.price = obj.get("price").asDouble

        // A flag is true whenever its key exists, so a value of 0 still gives true and only an
        // absent key gives false.
        route.gps = isPresent(obj.get("gps")?.asInt)
        route.special = isPresent(obj.get("")?.asInt)
        route.circle = isPresent(obj.get("circle")?.asInt)
        route.night = isPresent(obj.get("night")?.asInt)
        route.disabled = isPresent(obj.get("disabled")?.asInt)

        // A missing alert or color key yields an empty string rather than a failure.
        route.alert = obj.get("alert")?.asString ?: ""
        route.color = obj.get("color")?.asString ?: ""
        route.interval = obj.get("interval").asString
        route.workTime = obj.get("workTime").asString

        return route
    }

    /**
     * Returns true for any non-null value, including 0.
     */
    private fun isPresent(integer: Int?) = integer != null
}
