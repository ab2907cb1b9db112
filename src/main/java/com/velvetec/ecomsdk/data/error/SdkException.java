/*
 * Represents an SDK error as a throwable that carries an integer code and a message, and lets
 * kotlinx.serialization formats read and write it as a structure with two fields. Six shared
 * instances, all with code 0, describe fixed failure cases; callers reach them through the
 * Companion getters or the static getters. The nested $serializer builds one descriptor in its
 * static block. Its serialize method hands the descriptor to write$Self. Its deserialize method
 * reads the fields in any order, records which ones arrived in a bitmask, and passes that mask to
 * the four-argument constructor, which rejects incomplete input.
 */
package com.velvetec.ecomsdk.data.error;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class SdkException extends Throwable {
    /**
     * Single holder whose getters return five of the shared errors and the serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Every shared error uses code 0, so callers can tell them apart only by message or by
     * identity; each getter returns the same instance every time.
     */
    private static final SdkException NoPayBillsParams = new SdkException(0, "PayBillsParams are null");
    private static final SdkException NoCardBillsParams = new SdkException(0, "cardBillsParams are null");
    private static final SdkException NoPaymentParams = new SdkException(0, "paymentParams are null");
    private static final SdkException NoScreenData = new SdkException(0, "could not get screen data");
    private static final SdkException WrongPaymentResponse = new SdkException(0, "Illegal payment response status");
    private static final SdkException BillsSize = new SdkException(0, "bills are empty");
    /**
     * getMessage reads this field rather than Throwable's own message, so an instance built by the
     * serialization constructor still reports the decoded text, even though that constructor calls
     * super() without a message.
     */
    private final String message;
    private final int code;

    /**
     * Also passes message to Throwable, so Throwable's stored message and this field agree for
     * instances built here.
     */
    public SdkException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    // Used by the generated serializer; both fields are required.
    public SdkException(int seen1, int code, String message, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // Bit 0 marks code and bit 1 marks message, and both must be set. For example, seen1 = 1
        // (only code decoded) gives 3 & 1 = 1, which is not 3, so a missing-field exception naming
        // this descriptor is thrown.
        if (3 != (3 & seen1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Writes element 0 as an int and element 1 through a nullable string serializer, keeping the
     * indices and order declared in the descriptor and in childSerializers.
     */
    public static final void write$Self(SdkException self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.code);
        output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.getMessage());
    }

    public static final int $stable = 0;

    /**
     * Singleton serializer; INSTANCE and the descriptor are each set once, in the static block.
     */
    public static final class $serializer implements GeneratedSerializer<SdkException> {
        public static final int $stable = 0;
        public static final SdkException.$serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        /**
         * Array order must match the element indices: index 0 is the int code, index 1 is the
         * nullable message.
         */
        public KSerializer<?>[] childSerializers() {
            KSerializer<?> nullableStringSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            KSerializer<?>[] serializers = new KSerializer<?>[]{IntSerializer.INSTANCE, nullableStringSerializer};
            return serializers;
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Opens a structure with the shared descriptor, lets write$Self emit both elements, then
         * closes the structure; endStructure must come after the writes.
         */
        public void serialize(Encoder encoder, SdkException value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            SdkException.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        public SdkException deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            int seen1 = 0;
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            int code = 0;
            boolean readingElements = true;
            String message = null;
            // In sequential mode the format supplies elements in declared order, so both are read
            // without asking for indices and both mask bits are set.
            if (input.decodeSequentially()) {
                code = input.decodeIntElement(desc, 0);
                seen1 |= 1;
                message = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, null);
                seen1 |= 2;
            } else {
                while(readingElements) {
                    // -1 signals the end of the structure, and any index above 1 is a field this
                    // class does not declare, which throws UnknownFieldException.
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            readingElements = false;
                            break;
                        case 0:
                            code = input.decodeIntElement(desc, 0);
                            seen1 |= 1;
                            break;
                        case 1:
                            // The current message is passed as the previous value, so a repeated
                            // message field simply overwrites it.
                            message = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, message);
                            seen1 |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(desc);
            // The mask goes to the checking constructor, so a structure that lacks either field
            // fails there instead of yielding the defaults 0 or null.
            return new SdkException(seen1, code, message, (SerializationConstructorMarker)null);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        private $serializer() {
        }

        static {
            SdkException.$serializer serializer = new SdkException.$serializer();
            INSTANCE = serializer;
            // The serial name and the element count of 2 define the shape that formats read and
            // write.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.velvetec.ecomsdk.data.error.SdkException", serializer, 2);
            // false marks each element as not optional, which matches the required mask 3 checked
            // in the serialization constructor.
            desc.addElement("code", false);
            desc.addElement("message", false);
            descriptor = desc;
        }
    }

    /**
     * Gives access to the shared predefined errors and the serializer instance.
     */
    // Kotlin reaches the shared errors through these; it cannot reach the Companion field.
    public static SdkException getNoPaymentParams() {
        return NoPaymentParams;
    }

    public static SdkException getWrongPaymentResponse() {
        return WrongPaymentResponse;
    }

    public static SdkException getBillsSize() {
        return BillsSize;
    }

    public static final class Companion {
        public final SdkException getNoPayBillsParams() {
            return NoPayBillsParams;
        }

        public final SdkException getNoCardBillsParams() {
            return NoCardBillsParams;
        }

        public final SdkException getNoPaymentParams() {
            return NoPaymentParams;
        }

        public final SdkException getNoScreenData() {
            return NoScreenData;
        }

        public final SdkException getWrongPaymentResponse() {
            return WrongPaymentResponse;
        }

        /**
         * Returns the singleton $serializer, the entry point formats use to encode or decode this
         * type.
         */
        public final KSerializer<SdkException> serializer() {
            return SdkException.$serializer.INSTANCE;
        }

        private Companion() {
        }

        /**
         * Creates the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }
}
