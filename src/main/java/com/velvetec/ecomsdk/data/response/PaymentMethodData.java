/*
 * Holds the middle level of the nested response: one required tokenizationData element, whose
 * reading and writing it delegates to TokenizationData's serializer. Its $serializer follows the
 * same path as its parent type. It decodes either sequentially or through an index loop, records
 * presence in a one-bit mask, and lets the marker constructor reject input without the element.
 * Encoding always writes the element through write$Self. The public constructor builds instances
 * directly and rejects null.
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

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PaymentMethodData {
    private final TokenizationData tokenizationData;
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            // Companion.serializer() returns the shared singleton, the same instance the parent
            // type's childSerializers and element calls use.
            return PaymentMethodData.$serializer.INSTANCE;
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
            // The descriptor has one element, index 0, used consistently in deserialize,
            // write$Self and childSerializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.velvetec.ecomsdk.data.response.PaymentMethodData", INSTANCE, 1);
            // The element is required (false). Missing input produces a missing-field exception in
            // the marker constructor rather than a default value.
            pluginGeneratedSerialDescriptor.addElement("tokenizationData", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Array position matches the descriptor index, so position 0 must be
            // TokenizationData's serializer.
            return new KSerializer[]{TokenizationData.$serializer.INSTANCE};
        }

        @Override
        public final PaymentMethodData deserialize(Decoder decoder) {
            Object tokenizationData;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // When the format decodes sequentially, element 0 is read once in order and seen stays
            // 1, because presence is guaranteed.
            boolean decodeAll = composite.decodeSequentially();
            int seen = 1;
            int mask = 0;
            if (decodeAll) {
                tokenizationData = composite.decodeSerializableElement(desc, 0, TokenizationData.$serializer.INSTANCE, null);
            } else {
                tokenizationData = null;
                boolean reading = true;
                while (reading) {
                    // The loop ends on -1. Any index other than 0 is an element the descriptor
                    // does not have, and decoding stops with UnknownFieldException.
                    int index = composite.decodeElementIndex(desc);
                    if (index == -1) {
                        reading = false;
                    } else {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // The previous value is handed back so that a repeated key is decoded
                        // against it. Bit 0 of mask marks that the element was seen.
                        tokenizationData = composite.decodeSerializableElement(desc, 0, TokenizationData.$serializer.INSTANCE, tokenizationData);
                        mask |= 1;
                    }
                }
                // For example, an object with no tokenizationData key leaves mask 0, so
                // construction below fails with a missing-field exception.
                seen = mask;
            }
            // The structure is always ended before construction, including the case where the
            // constructor then throws for a missing field.
            composite.endStructure(desc);
            return new PaymentMethodData(seen, (TokenizationData) tokenizationData, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PaymentMethodData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Element writes are done by write$Self, inside the structure opened and closed here.
            PaymentMethodData.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // This untyped bridge casts its argument, so passing another class raises
            // ClassCastException.
            serialize(encoder, (PaymentMethodData) value);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // With no type parameters, the library default supplies the result.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    // Used by the serializer; bit 0 of seen marks that tokenizationData was decoded.
    public PaymentMethodData(int seen, TokenizationData tokenizationData, SerializationConstructorMarker serializationConstructorMarker) {
        // For example, seen 1 passes the check. seen 0 makes 1 != 0 true and throws with the
        // descriptor, which names the missing element.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.tokenizationData = tokenizationData;
    }

    public static final void write$Self(PaymentMethodData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The element is always emitted because it is required and has no default.
        output.encodeSerializableElement(serialDesc, 0, TokenizationData.$serializer.INSTANCE, self.tokenizationData);
    }

    public final TokenizationData getTokenizationData() {
        return this.tokenizationData;
    }

    public PaymentMethodData(TokenizationData tokenizationData) {
        // Null is refused, so a directly built instance always has a tokenizationData.
        Intrinsics.checkNotNullParameter(tokenizationData, "tokenizationData");
        this.tokenizationData = tokenizationData;
    }
}
