/*
 * Holds the outcome of a payment over several bills in one of three states: success with a bill
 * list and a Google Pay flag, failure with a code and message, or cancellation. The private
 * constructor stores the state flags and precomputes the success or failure payload. The public
 * constructors and the Companion builders decide which state is set. handleResult sends the stored
 * state to callbacks from MassPayPaymentResultHandler. Its two-handler form ignores cancellation,
 * and its three-handler form reports it.
 */
package com.velvetec.ecomsdk.data.mass_payment_result;

import com.velvetec.ecomsdk.data.error.SdkException;
import com.velvetec.ecomsdk.data.response.MassPayBillResponse;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class MassPayPaymentResult implements Serializable {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Only the success constructor sets this; the failure and cancel constructors leave it null.
     */
    private final ArrayList<MassPayBillResponse> bills;
    /**
     * Boxed so that the success and cancel states can hold null; only the failure constructor sets
     * a value.
     */
    private final Integer code;
    private final String message;
    private final boolean paidWithGooglePay;
    private final FailureResult failureDataOrNull;
    private final SuccessResult successDataOrNull;

    /**
     * The public constructors fix isSuccess and isCancel as follows: success is (true, false),
     * cancel is (false, true), and failure is (false, false).
     */
    private final boolean isSuccess;
    private final boolean isCancel;
    private final boolean isFailure;

    /**
     * isFailure is derived as the negation of isSuccess. Each payload is built only when its data
     * exists: successDataOrNull needs isSuccess and a non-null list, and failureDataOrNull needs
     * !isSuccess and a non-null code. For example, the cancel constructor passes a null code, so
     * both payloads stay null while isFailure is true.
     */
    private MassPayPaymentResult(ArrayList<MassPayBillResponse> bills, boolean paidWithGooglePay, Integer code, String message, boolean isSuccess, boolean isCancel) {
        this.bills = bills;
        this.paidWithGooglePay = paidWithGooglePay;
        this.code = code;
        this.message = message;
        this.isSuccess = isSuccess;
        this.isCancel = isCancel;
        this.isFailure = !isSuccess;
        SuccessResult successResult = null;
        if (isSuccess && bills != null) {
            successResult = new SuccessResult(bills, paidWithGooglePay);
        }
        this.successDataOrNull = successResult;

        FailureResult failureResult = null;
        if (!isSuccess && code != null) {
            failureResult = new FailureResult(code, message);
        }
        this.failureDataOrNull = failureResult;
    }

    public ArrayList<MassPayBillResponse> getBills() {
        return bills;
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

    public MassPayPaymentResult(
            ArrayList<MassPayBillResponse> bills,
            boolean paidWithGooglePay
    ) {
        this(bills, paidWithGooglePay, null, null, true, false);
    }

    public MassPayPaymentResult() {
        this(null, false, null, null, false, true);
    }

    /**
     * Because code is boxed from a primitive here, failureDataOrNull is always built for this
     * state.
     */
    public MassPayPaymentResult(int code, String errorMessage) {
        this(null, false, code, errorMessage, false, false);
    }

    /**
     * Calls at most one handler and does nothing on cancel. It builds fresh payload objects
     * instead of returning the cached ones, and a success with a null bill list calls neither
     * handler.
     */
    public void handleResult(
            @NotNull MassPayPaymentResultHandler.Success successHandler,
            @NotNull MassPayPaymentResultHandler.Failure failureHandler
    ) {
        if (!isCancel && isSuccess) {
            ArrayList<MassPayBillResponse> bills = getBills();
            if (bills != null) {
                boolean isPaidWithGooglePay = getPaidWithGooglePay();
                successHandler.onSuccess(new SuccessResult(bills, isPaidWithGooglePay));
            }
        }
        if (!isCancel && !isSuccess) {
            // getCode is non-null here, because only the failure constructor leaves both isCancel
            // and isSuccess false, and it always passes a code.
            int code = getCode();
            String message = getMessage();
            failureHandler.onFailure(new FailureResult(code, message));
        }
    }

    /**
     * Cancel is checked first; otherwise success or failure is reported as in the two-handler
     * form, with the code checked for null before the failure callback.
     */
    public void handleResult(
            @NotNull MassPayPaymentResultHandler.Success successHandler,
            @NotNull MassPayPaymentResultHandler.Failure failureHandler,
            @NotNull MassPayPaymentResultHandler.Cancel cancelHandler
    ) {
        if (isCancel) {
            cancelHandler.onCancel();
        } else {
            if (isSuccess) {
                ArrayList<MassPayBillResponse> bills = getBills();
                if (bills != null) {
                    boolean isPaidWithGooglePay = getPaidWithGooglePay();
                    successHandler.onSuccess(new SuccessResult(bills, isPaidWithGooglePay));
                }
            }
            if (!isSuccess) {
                Integer code = getCode();
                String message = getMessage();
                if (code != null) {
                    failureHandler.onFailure(new FailureResult(code, message));
                }
            }
        }
    }

    // Kotlin reaches the companion's builders through these; it cannot reach the Companion field.
    public static MassPayPaymentResult Success(ArrayList<MassPayBillResponse> bills, boolean isPaidWithGooglePay) {
        return Companion.Success(bills, isPaidWithGooglePay);
    }

    public static MassPayPaymentResult Failure(SdkException sdkException) {
        return Companion.Failure(sdkException);
    }

    public static final class Companion {
        public MassPayPaymentResult Success(ArrayList<MassPayBillResponse> bills, boolean isPaidWithGooglePay) {
            return new MassPayPaymentResult(bills, isPaidWithGooglePay);
        }

        /**
         * Copies code and message from the exception; for example, the shared NoPaymentParams
         * error yields a failure with code 0 and message "paymentParams are null".
         */
        public MassPayPaymentResult Failure(SdkException sdkException) {
            return new MassPayPaymentResult(sdkException.getCode(), sdkException.getMessage());
        }

        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Payload handed to failure handlers; code is a primitive, so a failure payload always has
     * one.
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
     * Payload handed to success handlers; it keeps the list reference passed in, not a copy.
     */
    public static final class SuccessResult implements Serializable {
        public static final int $stable = 8;
        private final ArrayList<MassPayBillResponse> bills;
        private final boolean paidWithGooglePay;

        public SuccessResult(
                @NotNull ArrayList<MassPayBillResponse> bills,
                boolean paidWithGooglePay
        ) {
            this.bills = bills;
            this.paidWithGooglePay = paidWithGooglePay;
        }

        public ArrayList<MassPayBillResponse> getBills() {
            return this.bills;
        }

        public boolean getPaidWithGooglePay() {
            return this.paidWithGooglePay;
        }
    }
}
