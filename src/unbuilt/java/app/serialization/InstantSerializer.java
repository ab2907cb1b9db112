package app.serialization;

import kotlinx.serialization.KSerializer;

import dh.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import dh.SerialDescriptorsKt;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.datetime.Instant;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps an Instant to and from a single string primitive, so the serialized form is text rather
 * than a number.
 */
public final class InstantSerializer implements KSerializer<Instant> {
    public static final InstantSerializer INSTANCE = new InstantSerializer();
    private static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("kotlinx.datetime.Instant", PrimitiveKind.g_2.a);

    private InstantSerializer() {
    }

    @Override
    public Instant deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Parses the decoded string; the trailing 0L, 2 and null pass the default for the second
        // argument.
        return Instant.Companion.d(Instant.Companion, decoder.w(), 0L, 2, null);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Instant value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes the string form, which deserialize reads back.
        encoder.E(value.k());
    }
}
