/*
 * Holds the inputs of one payment request: payee, bill number, pre-authorisation flag, currency,
 * amount, five optional attributes, a description and an email address. These are final and set
 * once through a chain of constructors that all end in the twelve-argument one. Two mutable fields
 * record the original amount and currency of a non-UAH bill. They are filled only on the
 * seven-argument path, through setOriginalAmount, or by their setters. The object can be copied
 * with a new amount and description through copy.
 */
package com.velvetec.ecomsdk.data;

import com.velvetec.ecomsdk.util.Constant;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * @param payeeId       payee id
 * @param billNumber    bill number
 * @param preAuth       true if use preauthorization payment
 * @param billCurrency  bill currency, UAH by default
 * @param billAmount    amount of payment
 * @param attribute1    optional attribute 1
 * @param attribute2    optional attribute 2
 * @param attribute3    optional attribute 3
 * @param attribute4    optional attribute 4
 * @param attribute5    optional attribute 5
 * @param description   optional bill description
 * @param emailAddress  optional customer email address
 */
public class BasePaymentParams implements Serializable {
    public static final int $stable = 8;
    /**
     * payeeId and billCurrency are the only constructor parameters checked for null; every other
     * reference here may be null.
     */
    private final String payeeId;
    private final String billNumber;
    private final boolean preAuth;
    private final String billCurrency;
    private final double billAmount;
    private final String attribute1;
    private final String attribute2;
    private final String attribute3;
    private final String attribute4;
    private final String attribute5;
    private final String description;
    private final String emailAddress;

    /**
     * Both stay null unless setOriginalAmount saw a currency other than "UAH" or the setters were
     * called. The copy constructor and copy do not carry them over.
     */
    private String originalBillCurrency;
    private Double originalBillAmount;

    /**
     * Stores each argument as given and does not call setOriginalAmount. An instance built
     * directly through this constructor keeps null original fields even for a non-UAH currency.
     */
    public BasePaymentParams(String payeeId,
                             String billNumber,
                             boolean preAuth,
                             @Constant.BillCurrency String billCurrency,
                             double billAmount,
                             String attribute1,
                             String attribute2,
                             String attribute3,
                             String attribute4,
                             String attribute5,
                             String description,
                             String emailAddress) {
        // Throws before any field is assigned if payeeId or billCurrency is null.
        Intrinsics.checkNotNullParameter(payeeId, "payeeId");
        Intrinsics.checkNotNullParameter(billCurrency, "billCurrency");
        this.payeeId = payeeId;
        this.billNumber = billNumber;
        this.preAuth = preAuth;
        this.billCurrency = billCurrency;
        this.billAmount = billAmount;
        this.attribute1 = attribute1;
        this.attribute2 = attribute2;
        this.attribute3 = attribute3;
        this.attribute4 = attribute4;
        this.attribute5 = attribute5;
        this.description = description;
        this.emailAddress = emailAddress;
    }

    // Default-arguments constructor: set bits of i mark omitted parameters
    public BasePaymentParams(String payeeId, String billNumber, boolean preAuth, String billCurrency, double billAmount, String attribute1, String attribute2, String attribute3, String attribute4, String attribute5, String description, String emailAddress, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 0x1 (payeeId) and 0x10 (billAmount) are never tested, since those two have no
        // default. Example: i = 0x8 | 0x400 = 1032 gives billCurrency "UAH" and a null
        // description, and every other argument passes through unchanged.
        this(payeeId, (i & 2) != 0 ? null : billNumber, (i & 4) != 0 ? false : preAuth, (i & 8) != 0 ? "UAH" : billCurrency, billAmount, (i & 0x20) != 0 ? null : attribute1, (i & 0x40) != 0 ? null : attribute2, (i & 0x80) != 0 ? null : attribute3, (i & 0x100) != 0 ? null : attribute4, (i & 0x200) != 0 ? null : attribute5, (i & 0x400) != 0 ? null : description, (i & 0x800) != 0 ? null : emailAddress);
    }

    // Default-arguments constructor: set bits of i mark omitted parameters
    public BasePaymentParams(String payeeId, String billNumber, boolean preAuth, String billCurrency, double billAmount, String attribute1, String attribute2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bits 0x20 and 0x40 are tested; billNumber, preAuth and billCurrency pass through
        // whatever i holds. The call goes to the seven-argument constructor, so setOriginalAmount
        // runs.
        this(payeeId, billNumber, preAuth, billCurrency, billAmount, (i & 0x20) != 0 ? null : attribute1, (i & 0x40) != 0 ? null : attribute2);
    }

    public BasePaymentParams(String payeeId,
                             String billNumber,
                             boolean preAuth,
                             @Constant.BillCurrency String billCurrency,
                             double billAmount,
                             String attribute1,
                             String attribute2) {
        this(payeeId, billNumber, preAuth, billCurrency, billAmount, (String) null, (String) null, (String) null, (String) null, (String) null, attribute1, attribute2);
        // Must come after the delegated call, because it reads getBillCurrency and getBillAmount,
        // which are set only by then. Example: currency "EUR" with amount 12.5 records 12.5 and
        // "EUR", while "UAH" leaves both fields null.
        setOriginalAmount();
    }

    /**
     * Copies the twelve constructor values through the getters. Because it ends in the
     * twelve-argument constructor, originalBillAmount and originalBillCurrency of the new object
     * stay null.
     */
    public BasePaymentParams(BasePaymentParams old) {
        this(old.getPayeeId(), old.getBillNumber(), old.getPreAuth(), old.getBillCurrency(), old.getBillAmount(), old.getAttribute1(), old.getAttribute2(), old.getAttribute3(), old.getAttribute4(), old.getAttribute5(), old.getDescription(), old.getEmailAddress());
    }


    // Remembers the amount and currency of a non-UAH bill
    private final void setOriginalAmount() {
        // Intrinsics.areEqual compares without failing on null. The check goes through the public,
        // overridable getters, so a subclass that overrides them changes what gets recorded.
        if (!Intrinsics.areEqual(getBillCurrency(), "UAH")) {
            this.originalBillAmount = getBillAmount();
            this.originalBillCurrency = getBillCurrency();
        }
    }

    public String getPayeeId() {
        return this.payeeId;
    }

    public String getBillNumber() {
        return this.billNumber;
    }

    public boolean getPreAuth() {
        return this.preAuth;
    }

    public String getBillCurrency() {
        return this.billCurrency;
    }

    public double getBillAmount() {
        return this.billAmount;
    }

    public String getAttribute1() {
        return this.attribute1;
    }

    public String getAttribute2() {
        return this.attribute2;
    }

    public String getAttribute3() {
        return this.attribute3;
    }

    public String getAttribute4() {
        return this.attribute4;
    }

    public String getAttribute5() {
        return this.attribute5;
    }

    public String getDescription() {
        return this.description;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    /**
     * Returns null when no original currency was recorded, which includes every bill in "UAH".
     */
    @Constant.BillCurrency
    public final String getOriginalBillCurrency() {
        return this.originalBillCurrency;
    }

    public final Double getOriginalBillAmount() {
        return this.originalBillAmount;
    }

    public final void setOriginalBillAmount(Double originalBillAmount) {
        this.originalBillAmount = originalBillAmount;
    }

    public final void setOriginalBillCurrency(String originalBillCurrency) {
        this.originalBillCurrency = originalBillCurrency;
    }

    /**
     * Builds a new object through the twelve-argument constructor, with the given amount and
     * description and every other value read from the getters. newDescription must not be null. As
     * with the copy constructor, the result's original-amount fields are null.
     */
    public final BasePaymentParams copy(double billAmount, String newDescription) {
        Intrinsics.checkNotNullParameter(newDescription, "newDescription");
        return new BasePaymentParams(getPayeeId(), getBillNumber(), getPreAuth(), getBillCurrency(), billAmount, getAttribute1(), getAttribute2(), getAttribute3(), getAttribute4(), getAttribute5(), newDescription, getEmailAddress());
    }

    @Override
    public String toString() {
        // Reads the two original fields directly instead of through getters, and places
        // originalBillCurrency before emailAddress and originalBillAmount last.
        return "BasePaymentParams(payeeId=" + getPayeeId() + ", billNumber=" + getBillNumber() + ", preAuth=" + getPreAuth() + ", billCurrency=" + getBillCurrency() + ", billAmount=" + getBillAmount() + ", attribute1=" + getAttribute1() + ", attribute2=" + getAttribute2() + ", attribute3=" + getAttribute3() + ", attribute4=" + getAttribute4() + ", attribute5=" + getAttribute5() + ", description=" + getDescription() + ", originalBillCurrency=" + this.originalBillCurrency + ", emailAddress=" + getEmailAddress() + ", originalBillAmount=" + this.originalBillAmount + ")";
    }
}
