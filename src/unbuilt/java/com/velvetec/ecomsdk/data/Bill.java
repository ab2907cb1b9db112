package com.velvetec.ecomsdk.data;

import bh.D_2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import com.velvetec.ecomsdk.data.response.ShopBillResponse;

import dh.f_2;

import eh.d_2;
import eh.e_2;

import fh.C_2;
import fh.D0_2;
import fh.I0_2;
import fh.N_2;
import fh.S0_2;
import fh.X0_2;
import fh.i0_2;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Bill implements Serializable {
    private final String billId;
    private final double billAmount;
    private final String cardMask;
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

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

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
        // getBillAmount and getCommission are cast to double, and receiptUrl is taken from
        // getPdfUrl.
        this(shopBill.getShopBillId(), shopBill.getStatus(), (double) shopBill.getBillAmount(), shopBill.getCardMask(), (double) shopBill.getCommission(), shopBill.getPdfUrl(), shopBill.getContractNumber(), shopBill.getPayDateLong(), shopBill.getPayeeName(), shopBill.getToken(), shopBill.getAttribute1(), shopBill.getAttribute2(), shopBill.getAttribute3(), shopBill.getAttribute4(), shopBill.getCardTypeName());
    }

    // Used by the generated serializer; seen holds one bit per decoded field, all 15 are required
    public Bill(int seen, String billId, String status, double billAmount, String cardMask, double commissionAmount, String receiptUrl, String contractNumber, long payDate, String payeeName, String token, String attribute1, String attribute2, String attribute3, String attribute4, String cardTypeName, S0_2 serializationConstructorMarker) {
        // 32767 is 2^15 - 1, one bit for each element index 0 to 14. Example: a payload without
        // payDate (index 7, bit 128) gives seen = 32767 - 128 = 32639, so D0_2.b is called with
        // that mask.
        if (32767 != (seen & 32767)) {
            D0_2.b(seen, 32767, $serializer.INSTANCE.getDescriptor());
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
        return "Bill(billId=" + this.billId + ", status=" + this.status + ", billAmount=" + this.billAmount + ", cardMask=" + this.cardMask + ", commissionAmount=" + this.commissionAmount + ", receiptUrl=" + this.receiptUrl + ", contractNumber=" + this.contractNumber + ", payDate=" + this.payDate + ", payeeName=" + this.payeeName + ", token=" + this.token + ", attribute1=" + this.attribute1 + ", attribute2=" + this.attribute2 + ", attribute3=" + this.attribute3 + ", attribute4=" + this.attribute4 + ", cardTypeName=" + this.cardTypeName + ")";
    }

    public static final void write$Self(Bill self, d_2 output, f_2 serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
        // Indices 0 to 14 must match the registration order in the static block, the cases in
        // deserialize and the order of childSerializers; moving one field means changing all four.
        output.v(serialDesc, 0, self.billId);
        output.v(serialDesc, 1, self.status);
        output.y(serialDesc, 2, self.billAmount);
        X0_2 stringSerializer = X0_2.a;
        // The fields that may be null go through output.m with stringSerializer; billId, status,
        // receiptUrl and payeeName go through output.v.
        output.m(serialDesc, 3, stringSerializer, self.cardMask);
        output.y(serialDesc, 4, self.commissionAmount);
        output.v(serialDesc, 5, self.receiptUrl);
        output.m(serialDesc, 6, stringSerializer, self.contractNumber);
        output.x(serialDesc, 7, self.payDate);
        output.v(serialDesc, 8, self.payeeName);
        output.m(serialDesc, 9, stringSerializer, self.token);
        output.m(serialDesc, 10, stringSerializer, self.attribute1);
        output.m(serialDesc, 11, stringSerializer, self.attribute2);
        output.m(serialDesc, 12, stringSerializer, self.attribute3);
        output.m(serialDesc, 13, stringSerializer, self.attribute4);
        output.m(serialDesc, 14, stringSerializer, self.cardTypeName);
    }

    public static final int $stable = 8;

    public static final Bill.Companion Companion = new Bill.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public final KSerializer serializer() {
            return Bill.$serializer.INSTANCE;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class $serializer implements N_2 {
        public static final Bill.$serializer INSTANCE;
        private static final I0_2 descriptor;
        public static final int $stable = 0;

        @Override
        public Bill deserialize(e_2 decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            f_2 descriptor = this.getDescriptor();
            eh.c_2 input = decoder.c(descriptor);
            // Starts null because the loop branch may never assign it; only the seen mask records
            // whether it was read.
            String billId = null;
            String status;
            double billAmount;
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
            if (input.z()) {
                // Elements come in declaration order, all of them present
                billId = input.C(descriptor, 0);
                status = input.C(descriptor, 1);
                billAmount = input.j(descriptor, 2);
                X0_2 stringSerializer = X0_2.a;
                cardMask = input.k(descriptor, 3, stringSerializer, null);
                commissionAmount = input.j(descriptor, 4);
                receiptUrl = input.C(descriptor, 5);
                contractNumber = input.k(descriptor, 6, stringSerializer, null);
                payDate = input.g(descriptor, 7);
                payeeName = input.C(descriptor, 8);
                token = input.k(descriptor, 9, stringSerializer, null);
                attribute1 = input.k(descriptor, 10, stringSerializer, null);
                attribute2 = input.k(descriptor, 11, stringSerializer, null);
                attribute3 = input.k(descriptor, 12, stringSerializer, null);
                attribute4 = input.k(descriptor, 13, stringSerializer, null);
                cardTypeName = input.k(descriptor, 14, stringSerializer, null);
                seen = 32767;
            } else {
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
                    // throws D_2.
                    int index = input.h(descriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            billId = input.C(descriptor, 0);
                            // Each case sets bit 1 << index: index 0 sets 1, index 14 sets 16384.
                            // A repeated index overwrites the field and sets the same bit again.
                            seen |= 1;
                            break;
                        case 1:
                            status = input.C(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            billAmount = input.j(descriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            // The earlier value of the field is passed back in, whereas the other
                            // branch passes null.
                            cardMask = input.k(descriptor, 3, X0_2.a, cardMask);
                            seen |= 8;
                            break;
                        case 4:
                            commissionAmount = input.j(descriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            receiptUrl = input.C(descriptor, 5);
                            seen |= 32;
                            break;
                        case 6:
                            contractNumber = input.k(descriptor, 6, X0_2.a, contractNumber);
                            seen |= 64;
                            break;
                        case 7:
                            payDate = input.g(descriptor, 7);
                            seen |= 128;
                            break;
                        case 8:
                            payeeName = input.C(descriptor, 8);
                            seen |= 256;
                            break;
                        case 9:
                            token = input.k(descriptor, 9, X0_2.a, token);
                            seen |= 512;
                            break;
                        case 10:
                            attribute1 = input.k(descriptor, 10, X0_2.a, attribute1);
                            seen |= 1024;
                            break;
                        case 11:
                            attribute2 = input.k(descriptor, 11, X0_2.a, attribute2);
                            seen |= 2048;
                            break;
                        case 12:
                            attribute3 = input.k(descriptor, 12, X0_2.a, attribute3);
                            seen |= 4096;
                            break;
                        case 13:
                            attribute4 = input.k(descriptor, 13, X0_2.a, attribute4);
                            seen |= 8192;
                            break;
                        case 14:
                            cardTypeName = input.k(descriptor, 14, X0_2.a, cardTypeName);
                            seen |= 16384;
                            break;
                        default:
                            throw new D_2(index);
                    }
                }
            }

            // Runs on both paths, after the last element is read and before the constructor checks
            // seen.
            input.b(descriptor);
            // Nullable strings are held as Object above and cast back to String here.
            return new Bill(seen, billId, status, billAmount, (String) cardMask, commissionAmount, receiptUrl, (String) contractNumber, payDate, payeeName, (String) token, (String) attribute1, (String) attribute2, (String) attribute3, (String) attribute4, (String) cardTypeName, (S0_2) null);
        }

        public void serialize(eh.f_2 encoder, Bill value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            f_2 descriptor = this.getDescriptor();
            d_2 output = encoder.c(descriptor);
            Bill.write$Self(value, output, descriptor);
            output.b(descriptor);
        }

        @Override
        public void serialize(eh.f_2 encoder, Object value) {
            // Casts and delegates; a value that is not a Bill fails with ClassCastException.
            serialize(encoder, (Bill) value);
        }

        @Override
        public KSerializer[] childSerializers() {
            X0_2 stringSerializer = X0_2.a;
            X0_2 elementSerializer = X0_2.a;
            KSerializer nullableCardMaskSerializer = ch.a_2.u(elementSerializer);
            KSerializer nullableContractNumberSerializer = ch.a_2.u(elementSerializer);
            KSerializer nullableTokenSerializer = ch.a_2.u(elementSerializer);
            KSerializer nullableAttribute1Serializer = ch.a_2.u(elementSerializer);
            KSerializer nullableAttribute2Serializer = ch.a_2.u(elementSerializer);
            KSerializer nullableAttribute3Serializer = ch.a_2.u(elementSerializer);
            KSerializer nullableAttribute4Serializer = ch.a_2.u(elementSerializer);
            KSerializer nullableCardTypeNameSerializer = ch.a_2.u(elementSerializer);
            // Entries follow element indices 0 to 14: C_2.a at the two double fields (2 and 4),
            // i0_2.a at payDate (7), and the nullable... entries at the eight indices written
            // through output.m.
            return (new KSerializer[]{stringSerializer, stringSerializer, C_2.a, nullableCardMaskSerializer, C_2.a, stringSerializer, nullableContractNumberSerializer, i0_2.a, stringSerializer, nullableTokenSerializer, nullableAttribute1Serializer, nullableAttribute2Serializer, nullableAttribute3Serializer, nullableAttribute4Serializer, nullableCardTypeNameSerializer});
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return N_2.a_2.a(this);
        }

        @Override
        public f_2 getDescriptor() {
            return descriptor;
        }

        static {
            // INSTANCE is assigned first because the descriptor is created with it.
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // 15 must equal the number of fields registered below and the width of the 32767 mask.
            I0_2 serialDescriptor = new I0_2("com.velvetec.ecomsdk.data.Bill", instance, 15);
            // Registration order fixes the element indices: billId is 0 and cardTypeName is 14.
            serialDescriptor.r("billId", false);
            serialDescriptor.r("status", false);
            serialDescriptor.r("billAmount", false);
            serialDescriptor.r("cardMask", false);
            serialDescriptor.r("commissionAmount", false);
            serialDescriptor.r("receiptUrl", false);
            serialDescriptor.r("contractNumber", false);
            serialDescriptor.r("payDate", false);
            serialDescriptor.r("payeeName", false);
            serialDescriptor.r("token", false);
            serialDescriptor.r("attribute1", false);
            serialDescriptor.r("attribute2", false);
            serialDescriptor.r("attribute3", false);
            serialDescriptor.r("attribute4", false);
            serialDescriptor.r("cardTypeName", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {
        }
    }
}
