/*
 * Holds the outcome of a single-bill payment in one of three states: success with a Bill and a
 * Google Pay flag, failure with a code and message, or cancellation. The private constructor
 * records the state flags and precomputes a success or failure payload. The three public
 * constructors and the Companion builders decide which state applies. handleResult passes the
 * state to Kotlin function values, either ignoring cancellation or reporting it through a third
 * callback.
 */
package com.velvetec.ecomsdk.data.payment_result;

import com.velvetec.ecomsdk.data.Bill;
import com.velvetec.ecomsdk.data.error.SdkException;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PaymentResult implements Serializable {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Set only in the success state; the cancel and failure constructors pass null.
     */
    private final Bill bill;
    /**
     * Boxed so that success and cancel can hold null; the failure constructor always sets it.
     */
    private final Integer code;
    private final String message;
    private final boolean paidWithGooglePay;
    private final FailureResult failureDataOrNull;
    private final SuccessResult successDataOrNull;

    /**
     * isSuccess and isCancel are (true, false) for success, (false, true) for cancel and (false,
     * false) for failure.
     */
    private final boolean isSuccess;
    private final boolean isCancel;
    private final boolean isFailure;

    /**
     * isFailure is stored as !isSuccess, so a cancelled result also reports isFailure true, while
     * its failure payload stays null because code is null. Payloads need matching data: success
     * requires a non-null bill, and failure requires a non-null code.
     */
    private PaymentResult(Bill bill, boolean paidWithGooglePay, Integer code, String message, boolean isSuccess, boolean isCancel) {
        this.bill = bill;
        this.paidWithGooglePay = paidWithGooglePay;
        this.code = code;
        this.message = message;
        this.isSuccess = isSuccess;
        this.isCancel = isCancel;
        this.isFailure = !isSuccess;
        SuccessResult successResult = null;
        if (isSuccess && bill != null) {
            successResult = new SuccessResult(bill, paidWithGooglePay);
        }
        this.successDataOrNull = successResult;

        FailureResult failureResult = null;
        if (!isSuccess && code != null) {
            failureResult = new FailureResult(code, message);
        }
        this.failureDataOrNull = failureResult;
    }

    public Bill getBill() {
        return bill;
    }

    public boolean getPaidWithGooglePay() {
        return paidWithGooglePay;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isFailure() {
        return isFailure;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public SuccessResult getSuccessDataOrNull() {
        return successDataOrNull;
    }

    public FailureResult getFailureDataOrNull() {
        return failureDataOrNull;
    }

    /**
     * Success state; a null bill leaves successDataOrNull null and makes handleResult skip the
     * success callback.
     */
    public PaymentResult(Bill bill, boolean paidWithGooglePay) {
        this(bill, paidWithGooglePay, null, null, true, false);
    }

    public PaymentResult() {
        this(null, false, null, null, false, true);
    }

    /**
     * Failure state; the primitive code is boxed, so failureDataOrNull is always present.
     */
    public PaymentResult(int code, String errorMessage) {
        this(null, false, code, errorMessage, false, false);
    }

    /**
     * Invokes at most one function and ignores the Unit it returns; a cancelled result triggers
     * nothing.
     */
    public void handleResult(
            @NotNull Function1<? super SuccessResult, Unit> onSuccess,
            @NotNull Function1<? super FailureResult, Unit> onFailure
    ) {
        if (!isCancel && isSuccess) {
            Bill bill = getBill();
            if (bill != null) {
                boolean isPaidWithGooglePay = getPaidWithGooglePay();
                onSuccess.invoke(new SuccessResult(bill, isPaidWithGooglePay));
            }
        }
        if (!isCancel && !isSuccess) {
            // Unboxing cannot meet null here, since the failure constructor is the only one that
            // leaves both isCancel and isSuccess false.
            int code = getCode();
            String message = getMessage();
            onFailure.invoke(new FailureResult(code, message));
        }
    }

    /**
     * Cancel wins first; otherwise success or failure is dispatched, with a null check on the code
     * before onFailure.
     */
    public void handleResult(
            @NotNull Function1<? super SuccessResult, Unit> onSuccess,
            @NotNull Function1<? super FailureResult, Unit> onFailure,
            @NotNull Function0<Unit> onCancel
    ) {
        if (isCancel) {
            onCancel.invoke();
        } else {
            if (isSuccess) {
                Bill bill = getBill();
                if (bill != null) {
                    boolean isPaidWithGooglePay = getPaidWithGooglePay();
                    onSuccess.invoke(new SuccessResult(bill, isPaidWithGooglePay));
                }
            }
            if (!isSuccess) {
                Integer code = getCode();
                String message = getMessage();
                if (code != null) {
                    onFailure.invoke(new FailureResult(code, message));
                }
            }
        }
    }

    // Kotlin reaches the companion's builders through these; it cannot reach the Companion field.
    public static PaymentResult Success(Bill bill, boolean isPaidWithGooglePay) {
        return Companion.Success(bill, isPaidWithGooglePay);
    }

    public static PaymentResult Failure(SdkException sdkException) {
        return Companion.Failure(sdkException);
    }

    public static final class Companion {
        public PaymentResult Success(Bill bill, boolean isPaidWithGooglePay) {
            return new PaymentResult(bill, isPaidWithGooglePay);
        }

        /**
         * Copies the exception's code and message; for example, WrongPaymentResponse yields code 0
         * and message "Illegal payment response status".
         */
        public PaymentResult Failure(SdkException sdkException) {
            return new PaymentResult(sdkException.getCode(), sdkException.getMessage());
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Value given to onFailure; it holds a primitive code, so it always has one.
     */
    public static final class FailureResult implements Serializable {
        public static final int $stable = 0;
        private final int code;
        private final String message;

        public FailureResult(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }
    }

    /**
     * Value given to onSuccess; it holds the same Bill reference passed in.
     */
    public static final class SuccessResult implements Serializable {
        public static final int $stable = 8;
        private final Bill bill;
        private final boolean paidWithGooglePay;

        public SuccessResult(
                @NotNull Bill bill,
                boolean paidWithGooglePay
        ) {
            // Throws at construction if bill is null, which is why handleResult checks getBill
            // before building this.
            Intrinsics.checkNotNullParameter(bill, "bill");

            this.bill = bill;
            this.paidWithGooglePay = paidWithGooglePay;
        }

        public Bill getBill() {
            return this.bill;
        }

        public boolean getPaidWithGooglePay() {
            return this.paidWithGooglePay;
        }
    }
}
