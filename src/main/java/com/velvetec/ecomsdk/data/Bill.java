/*
 * Represents the outcome of a payment as passed to PaymentCallback.paymentSuccess: identifiers,
 * amounts, card details, receipt link, pay date, token and four attributes. A Bill is built either
 * field by field from a ShopBillResponse, or by the nested kotlinx.serialization serializer, which
 * reads and writes the 15 properties as elements indexed 0 to 14. The descriptor in the
 * serializer's static block, write$Self, deserialize and childSerializers all depend on that same
 * index order. Moving, adding or renaming a property therefore means changing all four together.
 * Status, receipt link and token can still change after construction.
 */
package com.velvetec.ecomsdk.data;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import com.velvetec.ecomsdk.data.response.ShopBillResponse;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Bill implements java.io.Serializable {
    /**
     * The public constructor checks billId, status, receiptUrl and payeeName for null; all other
     * reference fields may be null.
     */
    private final String billId;
    private final double billAmount;
    private final String cardMask;
    /**
     * receiptUrl, token and status are non-final and change through their setters; every other
     * field is fixed once the constructor returns.
     */
    private String receiptUrl;
    private final String contractNumber;
    private final long payDate;
    private final String payeeName;
    private String token;
    private String status;
    private final String attribute1;
    private final String attribute2;
    private final String attribute3;
    private final String attribute4;
    private final double commissionAmount;
    private final String cardTypeName;

    public final String getBillId() {
        return this.billId;
    }

    public final String getStatus() {
        return this.status;
    }

    public final double getBillAmount() {
        return this.billAmount;
    }

    public final String getCardMask() {
        return this.cardMask;
    }

    public final double getCommissionAmount() {
        return this.commissionAmount;
    }

    public final String getReceiptUrl() {
        return this.receiptUrl;
    }

    public final String getContractNumber() {
        return this.contractNumber;
    }

    public final long getPayDate() {
        return this.payDate;
    }

    public final String getPayeeName() {
        return this.payeeName;
    }

    public final String getToken() {
        return this.token;
    }

    public final String getAttribute1() {
        return this.attribute1;
    }

    public final String getAttribute2() {
        return this.attribute2;
    }

    public final String getAttribute3() {
        return this.attribute3;
    }

    public final String getAttribute4() {
        return this.attribute4;
    }

    /**
     * Rejects null, so a status that was non-null at construction stays non-null.
     */
    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    /**
     * Rejects null in the same way as setStatus.
     */
    public final void setReceiptUrl(String receiptUrl) {
        Intrinsics.checkNotNullParameter(receiptUrl, "<set-?>");
        this.receiptUrl = receiptUrl;
    }

    public final void setToken(String token) {
        // Unlike setStatus and setReceiptUrl, this setter makes no Intrinsics.h call, and token is among
        // the fields the serializer writes through output.m.
        this.token = token;
    }

    public final String getCardTypeName() {
        return this.cardTypeName;
    }

    /**
     * The parameter order differs from the field order, with status and commissionAmount placed
     * earlier. It matches the serial element order 0 to 14 used by the serializer.
     */
    public Bill(String billId,
                String status,
                double billAmount,
                String cardMask,
                double commissionAmount,
                String receiptUrl,
                String contractNumber,
                long payDate,
                String payeeName,
                String token,
                String attribute1,
                String attribute2,
                String attribute3,
                String attribute4,
                String cardTypeName) {
        // Throws before any field is assigned if billId, status, receiptUrl or payeeName is null.
        Intrinsics.checkNotNullParameter(billId, "billId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(receiptUrl, "receiptUrl");
        Intrinsics.checkNotNullParameter(payeeName, "payeeName");
        this.billId = billId;
        this.status = status;
        this.billAmount = billAmount;
        this.cardMask = cardMask;
        this.commissionAmount = commissionAmount;
        this.receiptUrl = receiptUrl;
        this.contractNumber = contractNumber;
        this.payDate = payDate;
        this.payeeName = payeeName;
        this.token = token;
        this.attribute1 = attribute1;
        this.attribute2 = attribute2;
        this.attribute3 = attribute3;
        this.attribute4 = attribute4;
        this.cardTypeName = cardTypeName;
    }

    public Bill(ShopBillResponse shopBill) {
        // Maps the response's getters onto the constructor's slots: getShopBillId gives billId,
        // getPdfUrl gives receiptUrl, getCommission gives commissionAmount and getPayDateLong
        // gives payDate. The amount and commission are cast to double. A response with a null shop
        // bill id, status, pdf url or payee name makes the delegated constructor throw.
        this(shopBill.getShopBillId(), shopBill.getStatus(), (double) shopBill.getBillAmount(), shopBill.getCardMask(), (double) shopBill.getCommission(), shopBill.getPdfUrl(), shopBill.getContractNumber(), shopBill.getPayDateLong(), shopBill.getPayeeName(), shopBill.getToken(), shopBill.getAttribute1(), shopBill.getAttribute2(), shopBill.getAttribute3(), shopBill.getAttribute4(), shopBill.getCardTypeName());
    }

    // Used by the generated serializer; seen holds one bit per decoded field, all 15 are required
    public Bill(int seen, String billId, String status, double billAmount, String cardMask, double commissionAmount, String receiptUrl, String contractNumber, long payDate, String payeeName, String token, String attribute1, String attribute2, String attribute3, String attribute4, String cardTypeName, SerializationConstructorMarker serializationConstructorMarker) {
        // 32767 is 2^15 - 1, one bit for each element index 0 to 14. Example: a payload without
        // payDate (index 7, bit 128) gives seen = 32767 - 128 = 32639, so throwMissingFieldException is called with
        // that mask.
        if (32767 != (seen & 32767)) {
            // The descriptor is passed so the exception can list the names of the elements whose
            // bits are missing from seen.
            PluginExceptionsKt.throwMissingFieldException(seen, 32767, $serializer.INSTANCE.getDescriptor());
        }

        // Unlike the public constructor, this one makes no Intrinsics.h calls; values are stored as the
        // decoder produced them.
        this.billId = billId;
        this.status = status;
        this.billAmount = billAmount;
        this.cardMask = cardMask;
        this.commissionAmount = commissionAmount;
        this.receiptUrl = receiptUrl;
        this.contractNumber = contractNumber;
        this.payDate = payDate;
        this.payeeName = payeeName;
        this.token = token;
        this.attribute1 = attribute1;
        this.attribute2 = attribute2;
        this.attribute3 = attribute3;
        this.attribute4 = attribute4;
        this.cardTypeName = cardTypeName;
    }

    @Override
    public String toString() {
        // Concatenates every field in the serial element order, including cardMask and token.
        return "Bill(billId=" + this.billId + ", status=" + this.status + ", billAmount=" + this.billAmount + ", cardMask=" + this.cardMask + ", commissionAmount=" + this.commissionAmount + ", receiptUrl=" + this.receiptUrl + ", contractNumber=" + this.contractNumber + ", payDate=" + this.payDate + ", payeeName=" + this.payeeName + ", token=" + this.token + ", attribute1=" + this.attribute1 + ", attribute2=" + this.attribute2 + ", attribute3=" + this.attribute3 + ", attribute4=" + this.attribute4 + ", cardTypeName=" + this.cardTypeName + ")";
    }

    /**
     * Writes all 15 elements in index order, each one unconditionally, so the output always holds
     * every property.
     */
    public static final void write$Self(Bill self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Properties the constructor checks for null use the typed encodeStringElement. The
        // nullable ones go through encodeNullableSerializableElement with StringSerializer, which
        // lets the format write a null marker.
        output.encodeStringElement(serialDesc, 0, self.billId);
        output.encodeStringElement(serialDesc, 1, self.status);
        output.encodeDoubleElement(serialDesc, 2, self.billAmount);
        // One StringSerializer instance is reused for all eight nullable string elements.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 3, stringSerializer, self.cardMask);
        output.encodeDoubleElement(serialDesc, 4, self.commissionAmount);
        output.encodeStringElement(serialDesc, 5, self.receiptUrl);
        output.encodeNullableSerializableElement(serialDesc, 6, stringSerializer, self.contractNumber);
        // payDate is written as a long at index 7, and deserialize reads it back with
        // decodeLongElement at the same index.
        output.encodeLongElement(serialDesc, 7, self.payDate);
        output.encodeStringElement(serialDesc, 8, self.payeeName);
        output.encodeNullableSerializableElement(serialDesc, 9, stringSerializer, self.token);
        output.encodeNullableSerializableElement(serialDesc, 10, stringSerializer, self.attribute1);
        output.encodeNullableSerializableElement(serialDesc, 11, stringSerializer, self.attribute2);
        output.encodeNullableSerializableElement(serialDesc, 12, stringSerializer, self.attribute3);
        output.encodeNullableSerializableElement(serialDesc, 13, stringSerializer, self.attribute4);
        output.encodeNullableSerializableElement(serialDesc, 14, stringSerializer, self.cardTypeName);
    }

    public static final int $stable = 8;

    /**
     * The companion gives Java callers Bill.Companion.serializer(), which returns the shared
     * $serializer.INSTANCE.
     */
    public static final Bill.Companion Companion = new Bill.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public final KSerializer serializer() {
            return Bill.$serializer.INSTANCE;
        }

        private Companion() {
        }

        /**
         * Lets the static field above create the otherwise private Companion; its only shown use
         * passes null as the marker.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * A single shared serializer object; per-call state is kept in local variables of deserialize
     * and serialize, not in fields.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final Bill.$serializer INSTANCE;
        /**
         * Built once in the static block below and returned by getDescriptor for every call.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;
        public static final int $stable = 0;

        @Override
        public Bill deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
            String billId = null;
            String status;
            double billAmount;
            // Nullable elements are held as Object because decodeNullableSerializableElement
            // returns Object; they are cast to String when the Bill is built.
            Object cardMask;
            double commissionAmount;
            String receiptUrl;
            Object contractNumber;
            long payDate;
            String payeeName;
            Object token;
            Object attribute1;
            Object attribute2;
            Object attribute3;
            Object attribute4;
            Object cardTypeName;
            int seen;
            if (input.decodeSequentially()) {
                // Elements come in declaration order, all of them present
                billId = input.decodeStringElement(descriptor, 0);
                status = input.decodeStringElement(descriptor, 1);
                billAmount = input.decodeDoubleElement(descriptor, 2);
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                cardMask = input.decodeNullableSerializableElement(descriptor, 3, stringSerializer, null);
                commissionAmount = input.decodeDoubleElement(descriptor, 4);
                receiptUrl = input.decodeStringElement(descriptor, 5);
                contractNumber = input.decodeNullableSerializableElement(descriptor, 6, stringSerializer, null);
                payDate = input.decodeLongElement(descriptor, 7);
                payeeName = input.decodeStringElement(descriptor, 8);
                token = input.decodeNullableSerializableElement(descriptor, 9, stringSerializer, null);
                attribute1 = input.decodeNullableSerializableElement(descriptor, 10, stringSerializer, null);
                attribute2 = input.decodeNullableSerializableElement(descriptor, 11, stringSerializer, null);
                attribute3 = input.decodeNullableSerializableElement(descriptor, 12, stringSerializer, null);
                attribute4 = input.decodeNullableSerializableElement(descriptor, 13, stringSerializer, null);
                cardTypeName = input.decodeNullableSerializableElement(descriptor, 14, stringSerializer, null);
                // Sequential decoding reads every index once, so all 15 bits are set together
                // instead of one by one.
                seen = 32767;
            } else {
                // Starting values for the index loop. An element that never arrives keeps its
                // value here, but its bit in seen stays clear, so construction fails instead of
                // using the placeholder.
                status = null;
                billAmount = 0.0;
                cardMask = null;
                commissionAmount = 0.0;
                receiptUrl = null;
                contractNumber = null;
                payDate = 0L;
                payeeName = null;
                token = null;
                attribute1 = null;
                attribute2 = null;
                attribute3 = null;
                attribute4 = null;
                cardTypeName = null;
                seen = 0;
                boolean reading = true;

                while (reading) {
                    // Index -1 ends the loop; any index above 14 reaches the default case and
                    // throws UnknownFieldException.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            billId = input.decodeStringElement(descriptor, 0);
                            // Each case ORs in 1 << index. For example, receiptUrl at index 5 sets
                            // 32. A repeated index overwrites the earlier value and sets the same
                            // bit again.
                            seen |= 1;
                            break;
                        case 1:
                            status = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            billAmount = input.decodeDoubleElement(descriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            // The current value is passed as the previous value, so the decoder
                            // sees what an earlier occurrence of index 3 produced.
                            cardMask = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, cardMask);
                            seen |= 8;
                            break;
                        case 4:
                            commissionAmount = input.decodeDoubleElement(descriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            receiptUrl = input.decodeStringElement(descriptor, 5);
                            seen |= 32;
                            break;
                        case 6:
                            contractNumber = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, contractNumber);
                            seen |= 64;
                            break;
                        case 7:
                            payDate = input.decodeLongElement(descriptor, 7);
                            seen |= 128;
                            break;
                        case 8:
                            payeeName = input.decodeStringElement(descriptor, 8);
                            seen |= 256;
                            break;
                        case 9:
                            token = input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, token);
                            seen |= 512;
                            break;
                        case 10:
                            attribute1 = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, attribute1);
                            seen |= 1024;
                            break;
                        case 11:
                            attribute2 = input.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, attribute2);
                            seen |= 2048;
                            break;
                        case 12:
                            attribute3 = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, attribute3);
                            seen |= 4096;
                            break;
                        case 13:
                            attribute4 = input.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, attribute4);
                            seen |= 8192;
                            break;
                        case 14:
                            cardTypeName = input.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, cardTypeName);
                            seen |= 16384;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // endStructure closes the structure opened by beginStructure; it runs after the last
            // read and before the Bill is built.
            input.endStructure(descriptor);
            // Casts the Object-held nullable values back to String, and passes null as the
            // serialization marker.
            return new Bill(seen, billId, status, billAmount, (String) cardMask, commissionAmount, receiptUrl, (String) contractNumber, payDate, payeeName, (String) token, (String) attribute1, (String) attribute2, (String) attribute3, (String) attribute4, (String) cardTypeName, (SerializationConstructorMarker) null);
        }

        /**
         * Opens a composite encoder, has write$Self write every element, then closes it. The
         * beginStructure and endStructure calls must enclose the writes.
         */
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Bill value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Bill.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value that is not a Bill fails the cast
            // with ClassCastException.
            serialize(encoder, (Bill) value);
        }

        @Override
        public KSerializer[] childSerializers() {
            // stringSerializer and elementSerializer are the same StringSerializer.INSTANCE;
            // getNullable wraps it once for each nullable element.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            StringSerializer elementSerializer = StringSerializer.INSTANCE;
            KSerializer nullableCardMaskSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(elementSerializer);
            KSerializer nullableContractNumberSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(elementSerializer);
            KSerializer nullableTokenSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(elementSerializer);
            KSerializer nullableAttribute1Serializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(elementSerializer);
            KSerializer nullableAttribute2Serializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(elementSerializer);
            KSerializer nullableAttribute3Serializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(elementSerializer);
            KSerializer nullableAttribute4Serializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(elementSerializer);
            KSerializer nullableCardTypeNameSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(elementSerializer);
            // Entries follow element indices 0 to 14: DoubleSerializer.INSTANCE at the two double fields (2 and 4),
            // LongSerializer.INSTANCE at payDate (7), and the nullable... entries at the eight indices written
            // through output.m.
            return (new KSerializer[]{stringSerializer, stringSerializer, DoubleSerializer.INSTANCE, nullableCardMaskSerializer, DoubleSerializer.INSTANCE, stringSerializer, nullableContractNumberSerializer, LongSerializer.INSTANCE, stringSerializer, nullableTokenSerializer, nullableAttribute1Serializer, nullableAttribute2Serializer, nullableAttribute3Serializer, nullableAttribute4Serializer, nullableCardTypeNameSerializer});
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // Bill has no type parameters, so the interface's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // The instance is created before the descriptor because the descriptor's constructor
            // receives it as its generated serializer.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // The serial name is the fully qualified class name, and 15 is the element count,
            // which must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.velvetec.ecomsdk.data.Bill", instance, 15);
            // Each addElement takes the next index from 0, so this order fixes the indices used
            // everywhere in the class, and the names become the element keys in encoded output.
            // false marks each element as required, which is why seen must reach 32767.
            serialDescriptor.addElement("billId", false);
            serialDescriptor.addElement("status", false);
            serialDescriptor.addElement("billAmount", false);
            serialDescriptor.addElement("cardMask", false);
            serialDescriptor.addElement("commissionAmount", false);
            serialDescriptor.addElement("receiptUrl", false);
            serialDescriptor.addElement("contractNumber", false);
            serialDescriptor.addElement("payDate", false);
            serialDescriptor.addElement("payeeName", false);
            serialDescriptor.addElement("token", false);
            serialDescriptor.addElement("attribute1", false);
            serialDescriptor.addElement("attribute2", false);
            serialDescriptor.addElement("attribute3", false);
            serialDescriptor.addElement("attribute4", false);
            serialDescriptor.addElement("cardTypeName", false);
            descriptor = serialDescriptor;
        }

        /**
         * Private, so INSTANCE, created in the static block, is the only serializer object.
         */
        private $serializer() {
        }
    }
}
