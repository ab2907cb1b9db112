/*
 * Carries a receipt outcome as a boolean result and a string id, both optional with defaults false
 * and "". The serializer numbers result as element 0 and id as element 1, an order that differs
 * from the field declarations. Decoding records which elements arrived in a two-bit mask, and the
 * marker constructor fills each absent one with its default, so missing fields never cause an
 * error. Encoding skips a value equal to its default unless the encoder requests defaults.
 * Convenience constructors cover code-built instances, one of them applying defaults for arguments
 * flagged in a mask.
 */
package com.velvetec.ecomsdk.data.response;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class ReceiptResponse {
    private final String id;
    private final boolean result;
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Companion.serializer() returns the single shared $serializer instance.
         */
        public final KSerializer serializer() {
            return ReceiptResponse.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor declares two elements. Their indices, 0 for result and 1 for id, must
            // agree across deserialize, write$Self, childSerializers and the bit positions in the
            // seen mask.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.velvetec.ecomsdk.data.response.ReceiptResponse", INSTANCE, 2);
            // true marks the element as optional. With the next line, both elements may be absent
            // without error.
            pluginGeneratedSerialDescriptor.addElement("result", true);
            pluginGeneratedSerialDescriptor.addElement("id", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Position 0 is the Boolean serializer for result and position 1 the String serializer
            // for id, matching the descriptor indices.
            return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final ReceiptResponse deserialize(Decoder decoder) {
            String id;
            boolean result;
            int seen;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // In sequential mode both elements are read in descriptor order and seen is set to 3
            // (bits 0 and 1). No default is then applied.
            if (composite.decodeSequentially()) {
                boolean decodedResult = composite.decodeBooleanElement(desc, 0);
                id = composite.decodeStringElement(desc, 1);
                result = decodedResult;
                seen = 3;
            } else {
                String decodedId = null;
                boolean reading = true;
                int mask = 0;
                // These starting values only reach the fields when the matching bit gets set.
                // Otherwise the constructor substitutes the defaults.
                boolean decodedResult = false;
                while (reading) {
                    int index = composite.decodeElementIndex(desc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        decodedResult = composite.decodeBooleanElement(desc, 0);
                        mask |= 1;
                    } else {
                        if (index != 1) {
                            // Only indices 0 and 1 are declared. Any other index stops decoding
                            // with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        decodedId = composite.decodeStringElement(desc, 1);
                        mask |= 2;
                    }
                }
                id = decodedId;
                result = decodedResult;
                // For example, input containing only an id of "r1" leaves mask 2. The constructor
                // keeps "r1" and sets result to false.
                seen = mask;
            }
            // The structure is always closed before construction. Construction cannot fail on
            // missing fields here because both elements have defaults.
            composite.endStructure(desc);
            return new ReceiptResponse(seen, result, id, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ReceiptResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            ReceiptResponse.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ReceiptResponse) value);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    // Used by the serializer; fields whose bit is not set in seen fall back to their defaults.
    public ReceiptResponse(int seen, boolean result, String id, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 controls result and bit 1 controls id. When bit 1 is clear, the null from the
        // decoding loop is replaced by "", so id is never null after decoding.
        this.result = (seen & 1) == 0 ? false : result;
        if ((seen & 2) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
    }

    // Default values are only written when they differ or the format asks for them.
    public static final void write$Self(ReceiptResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // For example, with a format that does not encode defaults, result false is omitted while
        // result true is written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.result) {
            output.encodeBooleanElement(serialDesc, 0, self.result);
        }
        // id follows the same rule: "" is omitted unless defaults are requested, and any other
        // string is written.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.id, "")) {
            output.encodeStringElement(serialDesc, 1, self.id);
        }
    }

    public final String getId() {
        return this.id;
    }

    public final boolean getResult() {
        return this.result;
    }

    public ReceiptResponse() {
        // Mask 3 sets both bits, so the delegating constructor discards the passed false and null.
        // The result is false with id "".
        this(false, null, 3, null);
    }

    public ReceiptResponse(boolean result, String id) {
        // Null is refused, so an instance built this way never has a null id.
        Intrinsics.checkNotNullParameter(id, "id");
        this.result = result;
        this.id = id;
    }

    public ReceiptResponse(boolean result, String id, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit replaces its argument with the default: bit 0 gives false, bit 1 gives "".
        // For example, mask 2 with true and null yields result true and id "".
        this((mask & 1) != 0 ? false : result, (mask & 2) != 0 ? "" : id);
    }
}
