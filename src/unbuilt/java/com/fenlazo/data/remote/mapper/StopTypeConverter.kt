/*
 * Gson deserializer that builds a PlaceCategory from a JSON object, copying its id and name and
 * decoding the two parts of the pos string into a LatLng through CoordinateDecoder.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.data.remote.coordinates.CoordinateDecoder
import com.fenlazo.domain.model.catalog.entity.PlaceCategory
import com.fenlazo.domain.model.geo.LatLng
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class StopTypeConverter : JsonDeserializer<PlaceCategory> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): PlaceCategory {
        val obj = json as JsonObject
        val placeCategory = PlaceCategory()

        placeCategory.id = obj.get("").asLong
        placeCategory.name = obj.get("name").asString

        // The pos string must split into at least two parts, or indexing the second part throws.
        // The parts are decoded and converted in the same order as for Place.
        val positions = obj.get("pos").asString.split(*charArrayOf())
        placeCategory.position = LatLng(CoordinateDecoder.decode(positions[0]).toDouble(), CoordinateDecoder.decode(positions[1]).toDouble())

        obj.get("routes")?.asJsonArray

        return placeCategory
    }
}
