/*
 * Single-method callbacks for the three outcomes that MassPayPaymentResult.handleResult invokes;
 * only its three-handler overload uses Cancel.
 */
package com.velvetec.ecomsdk.data.mass_payment_result;

import org.jetbrains.annotations.NotNull;

public interface MassPayPaymentResultHandler {
    interface Success {
        void onSuccess(@NotNull MassPayPaymentResult.SuccessResult result);
    }

    interface Failure {
        void onFailure(@NotNull MassPayPaymentResult.FailureResult result);
    }

    interface Cancel {
        void onCancel();
    }
}
