/*
 * Holds the innermost level of the nested response: a single required string token, read and
 * written by kotlinx.serialization through its $serializer singleton. Decoding reads the token
 * sequentially or through an index loop, tracks its presence in bit 0 of a mask, and builds the
 * object with the marker constructor, which throws if the token never arrived. Encoding always
 * writes the token as a string element. The public constructor sets the token directly and refuses
 * null.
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
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class TokenizationData {
    private final String token;
    public static final int $stable = 0;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            // Companion.serializer() returns the shared singleton, the same instance
            // PaymentMethodData uses for its element.
            return TokenizationData.$serializer.INSTANCE;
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
            // There is one element, index 0, shared by deserialize, write$Self and
            // childSerializers.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.velvetec.ecomsdk.data.response.TokenizationData", INSTANCE, 1);
            // false makes the token required, so absent input ends in a missing-field exception.
            pluginGeneratedSerialDescriptor.addElement("token", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Position 0 holds the String serializer, matching element 0.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final TokenizationData deserialize(Decoder decoder) {
            String token;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // Sequential mode reads the token directly, and seen stays 1 because the format
            // guarantees the element is present.
            boolean decodeAll = composite.decodeSequentially();
            int seen = 1;
            int mask = 0;
            if (decodeAll) {
                token = composite.decodeStringElement(desc, 0);
            } else {
                token = null;
                boolean reading = true;
                while (reading) {
                    // The loop exits on -1. Any index other than 0 is undeclared and raises
                    // UnknownFieldException.
                    int index = composite.decodeElementIndex(desc);
                    if (index == -1) {
                        reading = false;
                    } else {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // A repeated key overwrites the earlier string. Bit 0 of mask records that
                        // a token was read.
                        token = composite.decodeStringElement(desc, 0);
                        mask |= 1;
                    }
                }
                // For example, an object without a token leaves mask 0, and the constructor then
                // throws.
                seen = mask;
            }
            // The structure is closed before construction, even when construction is about to
            // fail.
            composite.endStructure(desc);
            return new TokenizationData(seen, token, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, TokenizationData value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // write$Self performs the element write inside the opened structure.
            TokenizationData.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // The untyped bridge casts its argument, so another class causes ClassCastException.
            serialize(encoder, (TokenizationData) value);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    // Used by the serializer; bit 0 of seen marks that token was decoded.
    public TokenizationData(int seen, String token, SerializationConstructorMarker serializationConstructorMarker) {
        // For example, seen 0 gives 1 != 0 and throws a missing-field exception naming the
        // descriptor's element. seen 1 stores the token.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.token = token;
    }

    public static final void write$Self(TokenizationData self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The token is always written, since it is required and has no default.
        output.encodeStringElement(serialDesc, 0, self.token);
    }

    public final String getToken() {
        return this.token;
    }

    public TokenizationData(String token) {
        // Null is rejected, so instances built here always carry a token.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }
}
