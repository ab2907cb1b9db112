/*
 * Gson deserializer that builds a City from a JSON object: it copies plain fields, reads map
 * settings from a nested map object, and turns the encoded center string into a LatLng through
 * CoordinateDecoder. The staticMaps array is passed back to Gson with a list token, so each
 * element uses whatever adapter Gson holds for CatalogItem.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.data.remote.coordinates.CoordinateDecoder
import com.fenlazo.domain.model.catalog.entity.CatalogItem
import com.fenlazo.domain.model.catalog.entity.City
import com.fenlazo.domain.model.geo.LatLng
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class CityTypeConverter : JsonDeserializer<City> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): City {
        val obj = json as JsonObject
        val city = City()

        city.id = obj.get("").asLong

        city.key = obj.get("key").asString
        city.name = obj.get("name").asString
        city.currency = obj.get("currency").asString

        // Map
        val mapObj = obj.get("map").asJsonObject
        // The center string must yield at least two parts. The first and second decoded parts go
        // to LatLng in that order, and fewer than two parts throws an index error.
        val centerPoints = mapObj.get("center").asString.split(*charArrayOf())
        city.center = LatLng(
                CoordinateDecoder.decode(centerPoints[0]).toDouble(),
                CoordinateDecoder.decode(centerPoints[1]).toDouble())

        // The three zoom values sit in the nested map object, not at the top level.
        city.zoom = mapObj.get("zoom").asFloat
        city.bZoom = mapObj.get("bZoom").asFloat
        city.gpsGroupZoom = mapObj.get("gpsGroupZoom").asFloat

        city.gpsRefreshSecs = obj.get("gpsRefreshSecs").asLong
        city.timeZone = obj.get("").asInt
        city.rCount = obj.get("rCount").asInt
        // These flags are true only when the key exists and its value is exactly 1, so a missing
        // key, 0 or 2 all give false.
        city.active = obj.get("")?.asInt == 1
        city.gps = obj.get("gps")?.asInt == 1
        city.newGps = obj.get("newGps")?.asInt == 1

        // Each list element is converted by the adapter Gson holds for CatalogItem.
        val staticMaps = context.deserialize<MutableList<CatalogItem>>(obj.get("staticMaps"), StaticMapListToken().type)
        city.staticMaps = staticMaps

        return city
    }
}
