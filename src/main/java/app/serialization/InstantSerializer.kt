/*
 * Pairs Instant.toString with Instant.parse, so whatever one writes the other reads back; input
 * that is not ISO-8601 text makes parse throw.
 */
package app.serialization

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Maps an Instant to and from a single string primitive, so the serialized form is text rather
 * than a number.
 */
object InstantSerializer : KSerializer<Instant> {
    /**
     * The STRING primitive kind tells formats to expect a plain string in this place.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.datetime.Instant", PrimitiveKind.STRING)

    // Parses the decoded string in the default ISO format.
    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())

    // Writes the string form, which deserialize reads back.
    override fun serialize(encoder: Encoder, value: Instant) {
        encoder.encodeString(value.toString())
    }
}
