/*
 * Holds the immutable inputs for a payment: a payee id, four string attributes, an amount, a
 * number and an optional bank card. Values are set once in the constructor and read through
 * getters. They are compared, hashed and printed field by field as a value object.
 */
package payment.velvetec;

import app.data.BankCard;

import kotlin.jvm.internal.Intrinsics;

public final class VelvetecParams {
    private final String payeeId;
    private final String attribute1;
    private final String attribute2;
    private final String attribute3;
    private final String attribute4;
    private final double amount;
    private final String number;
    private final BankCard bankCard;

    public VelvetecParams(String payeeId,
                          String attribute1,
                          String attribute2,
                          String attribute3,
                          String attribute4,
                          double amount,
                          String number,
                          BankCard bankCard) {
        // Only the six strings are null-checked. amount is a primitive and bankCard may be null,
        // so a null card is stored as is and handled separately in equals and hashCode.
        Intrinsics.checkNotNullParameter(payeeId, "payeeId");
        Intrinsics.checkNotNullParameter(attribute1, "attribute1");
        Intrinsics.checkNotNullParameter(attribute2, "attribute2");
        Intrinsics.checkNotNullParameter(attribute3, "attribute3");
        Intrinsics.checkNotNullParameter(attribute4, "attribute4");
        Intrinsics.checkNotNullParameter(number, "number");
        this.payeeId = payeeId;
        this.attribute1 = attribute1;
        this.attribute2 = attribute2;
        this.attribute3 = attribute3;
        this.attribute4 = attribute4;
        this.amount = amount;
        this.number = number;
        this.bankCard = bankCard;
    }

    public final double getAmount() {
        return this.amount;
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

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VelvetecParams)) {
            return false;
        } else {
            VelvetecParams that = (VelvetecParams) other;
            // Fields are compared in declaration order and the first mismatch returns false.
            // Strings and the card go through areEqual, which treats two nulls as equal.
            if (!Intrinsics.areEqual(this.payeeId, that.payeeId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.attribute1, that.attribute1)) {
                return false;
            } else if (!Intrinsics.areEqual(this.attribute2, that.attribute2)) {
                return false;
            } else if (!Intrinsics.areEqual(this.attribute3, that.attribute3)) {
                return false;
            } else if (!Intrinsics.areEqual(this.attribute4, that.attribute4)) {
                return false;
            } else if (Double.compare(this.amount, that.amount) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.number, that.number)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.bankCard, that.bankCard);
            }
        }
    }

    public final BankCard getBankCard() {
        return this.bankCard;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getPayeeId() {
        return this.payeeId;
    }

    @Override
    public int hashCode() {
        int result = this.payeeId.hashCode();
        // Standard 31-multiplier fold: each step is result * 31 + next field hash, wrapping on int
        // overflow. For example, field hashes 1 then 2 give 1 * 31 + 2 = 33.
        result = ((((result * 31 + this.attribute1.hashCode()) * 31 + this.attribute2.hashCode()) * 31 + this.attribute3.hashCode()) * 31 + this.attribute4.hashCode()) * 31 + Double.hashCode(this.amount);
        result = (result * 31 + this.number.hashCode()) * 31;
        BankCard card = this.bankCard;
        int cardHash;
        // A null card contributes 0, so the result is then just the previous value after the final
        // * 31 on the line above.
        if (card == null) {
            cardHash = 0;
        } else {
            cardHash = card.hashCode();
        }
        result += cardHash;
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, including number and bankCard.
        return "VelvetecParams(payeeId=" + this.payeeId + ", attribute1=" + this.attribute1 + ", attribute2=" + this.attribute2 + ", attribute3=" + this.attribute3 + ", attribute4=" + this.attribute4 + ", amount=" + this.amount + ", number=" + this.number + ", bankCard=" + this.bankCard + ")";
    }
}
