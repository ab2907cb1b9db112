/*
 * Makes the app's Coordinate serializable under the name LatLng by routing it through a private
 * surrogate with latitude and longitude fields. Because the typealias carries the serializer
 * annotation, any property typed LatLng uses CoordinateSerializer without further setup.
 */
package com.fenlazo.shared.model

import app.geo.Coordinate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A point of the shared models: the app's coordinate, serialized by its latitude and longitude. */
typealias LatLng = @Serializable(with = CoordinateSerializer::class) Coordinate

object CoordinateSerializer : KSerializer<Coordinate> {
    @Serializable
    @SerialName("LatLng")
    private class Surrogate(val latitude: Double, val longitude: Double)

    /**
     * Reusing the surrogate's descriptor gives the encoded form the serial name LatLng and two
     * double fields. For example, lat 50.4 and lon 30.5 encode as latitude 50.4 and longitude
     * 30.5, and decode back to the same Coordinate.
     */
    override val descriptor: SerialDescriptor = Surrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Coordinate) =
        encoder.encodeSerializableValue(Surrogate.serializer(), Surrogate(value.lat, value.lon))

    override fun deserialize(decoder: Decoder): Coordinate =
        decoder.decodeSerializableValue(Surrogate.serializer()).let { Coordinate(it.latitude, it.longitude) }
}
