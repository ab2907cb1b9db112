/*
 * Gson deserializer that builds a Place from a JSON object. It reads the id as a string, not a
 * number, copies image, name and address, and decodes the two parts of the pos string into a
 * LatLng through CoordinateDecoder.
 */
package com.fenlazo.data.remote.mapper

import com.fenlazo.data.remote.coordinates.CoordinateDecoder
import com.fenlazo.domain.model.catalog.entity.Place
import com.fenlazo.domain.model.geo.LatLng
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class PlaceTypeConverter : JsonDeserializer<Place> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Place {
        val obj = json as JsonObject
        val place = Place()

        // The id is kept as text, unlike the long ids read by the other converters.
        place.id = obj.get("").asString
        place.image = obj.get("img").asString

        place.name = obj.get("name").asString
        place.address = obj.get("addr").asString
        // The pos string must yield at least two parts, or indexing the second one throws. Each
        // part is decoded and converted to Double before building the LatLng.
        val positions = obj.get("pos").asString.split(*charArrayOf())
        place.position = LatLng(CoordinateDecoder.decode(positions[0]).toDouble(), CoordinateDecoder.decode(positions[1]).toDouble())

        return place
    }
}
