/*
 * Holds the outer level of a nested response, GPayTokenResponse containing PaymentMethodData
 * containing TokenizationData, and converts it to and from a serialized form with
 * kotlinx.serialization. The $serializer singleton describes one required element,
 * paymentMethodData, and hands that element to PaymentMethodData's serializer, which in turn hands
 * its own element to TokenizationData's. Decoding collects the element and builds the object
 * through the marker constructor, which rejects input that lacks it. Encoding calls write$Self
 * between beginStructure and endStructure. The public one-argument constructor is for building
 * instances in code and refuses null.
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
public final class GPayTokenResponse {
    private final PaymentMethodData paymentMethodData;
    public static final int $stable = 0;
    /**
     * Callers obtain the shared serializer through Companion.serializer(), which returns the
     * single $serializer instance rather than creating a new one.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return GPayTokenResponse.$serializer.INSTANCE;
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
            // The descriptor declares exactly one element, at index 0. That index is shared by
            // deserialize, write$Self and childSerializers, so adding an element means changing
            // all of them together.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.velvetec.ecomsdk.data.response.GPayTokenResponse", INSTANCE, 1);
            // Passing false marks the element as required. If it was not decoded, the marker
            // constructor raises a missing-field error instead of using a default.
            pluginGeneratedSerialDescriptor.addElement("paymentMethodData", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Entries follow the descriptor's element indices, so position 0 must stay the
            // serializer for paymentMethodData.
            return new KSerializer[]{PaymentMethodData.$serializer.INSTANCE};
        }

        @Override
        public final GPayTokenResponse deserialize(Decoder decoder) {
            Object paymentMethodData;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // decodeSequentially is true only when the format promises every element in descriptor
            // order. In that case element 0 is read directly with no index loop, and seen keeps
            // its value of 1.
            boolean decodeAll = composite.decodeSequentially();
            int seen = 1;
            int mask = 0;
            if (decodeAll) {
                paymentMethodData = composite.decodeSerializableElement(desc, 0, PaymentMethodData.$serializer.INSTANCE, null);
            } else {
                paymentMethodData = null;
                boolean reading = true;
                while (reading) {
                    // A result of -1 means the structure has no more elements. Any index other
                    // than 0 names an element this descriptor does not declare and ends decoding
                    // with UnknownFieldException.
                    int index = composite.decodeElementIndex(desc);
                    if (index == -1) {
                        reading = false;
                    } else {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // The earlier value is passed back in, so a repeated key is decoded
                        // against it. Bit 0 of mask records that the element appeared at least
                        // once.
                        paymentMethodData = composite.decodeSerializableElement(desc, 0, PaymentMethodData.$serializer.INSTANCE, paymentMethodData);
                        mask |= 1;
                    }
                }
                // For example, an empty object never enters the else branch, so mask stays 0 and
                // the constructor receives seen 0 and throws.
                seen = mask;
            }
            // The structure is closed only after all elements are read and before the object is
            // built. A missing-field error therefore comes after endStructure.
            composite.endStructure(desc);
            return new GPayTokenResponse(seen, (PaymentMethodData) paymentMethodData, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, GPayTokenResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // The actual element writes happen in write$Self, which serialize brackets with
            // beginStructure and endStructure on the same descriptor.
            GPayTokenResponse.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // This overload bridges the untyped interface method. A value of any other class fails
            // the cast with ClassCastException.
            serialize(encoder, (GPayTokenResponse) value);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // The type has no type parameters, so the library's default implementation supplies
            // the result.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    // Used by the serializer; bit 0 of seen marks that paymentMethodData was decoded.
    public GPayTokenResponse(int seen, PaymentMethodData paymentMethodData, SerializationConstructorMarker serializationConstructorMarker) {
        // For example, seen 0 gives 1 != 0 and throws. seen 1 passes and stores the decoded
        // object.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.paymentMethodData = paymentMethodData;
    }

    public static final void write$Self(GPayTokenResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The element is written unconditionally because it is required and has no default value
        // to omit.
        output.encodeSerializableElement(serialDesc, 0, PaymentMethodData.$serializer.INSTANCE, self.paymentMethodData);
    }

    public final PaymentMethodData getPaymentMethodData() {
        return this.paymentMethodData;
    }

    public GPayTokenResponse(PaymentMethodData paymentMethodData) {
        // Null is rejected here, so no instance built through this constructor holds a null
        // paymentMethodData.
        Intrinsics.checkNotNullParameter(paymentMethodData, "paymentMethodData");
        this.paymentMethodData = paymentMethodData;
    }
}
