/*
 * Collects payment effects and acts on them. A navigation event moves the nav controller to its
 * destination. An error is turned into an SdkException, reported to the SDK's payment callback if
 * one is set, and logged. It then leads to an error screen or to the activity finishing, as the
 * SDK's result-flow setting picks. Any other effect type is ignored.
 */
package unnamed;

import android.app.Activity;

import com.velvetec.ecomsdk.VelvetecSDK;
import com.velvetec.ecomsdk.data.error.SdkException;
import com.velvetec.ecomsdk.data.error.SdkExceptionKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class PaymentEffectCollector implements FlowCollector {
    public final Activity $activity;
    public final t1.l_2 $navController;

    public PaymentEffectCollector(t1.l_2 navController, Activity activity) {
        this.$navController = navController;
        this.$activity = activity;
    }

    public final Unit handleEffect(ResultBase resultBase) {
        if (resultBase instanceof NavigationEvent) {
            NavigationHelper.navigateToDestination(this.$navController, ((NavigationEvent) resultBase).getDestination());
        } else if (resultBase instanceof ErrorResult) {
            Throwable error = ((ErrorResult) resultBase).getError();
            // An SdkException is kept as it is; any other throwable goes through toSdkException,
            // so the callback and the error screen always get a code and message.
            SdkException sdkException = error instanceof SdkException ? (SdkException) error : SdkExceptionKt.toSdkException(error);
            VelvetecSDK.PaymentCallback paymentCallback = VelvetecSDK.getPaymentCallback();
            // No callback registered means the error is not reported outside, but the steps below
            // still run.
            if (paymentCallback != null) {
                paymentCallback.paymentError(sdkException.getCode(), sdkException.getMessage());
            }
            Logger.log("route = " + this.$navController.B().d0());
            Logger.log("create ErrorScreen = " + sdkException);
            // With the standard result flow the error is shown in-app on ErrorScreen; otherwise
            // the activity is closed so the host app handles the result.
            if (VelvetecSDK.isStandartResultFlow()) {
                NavigationHelper.navigateToDestination(this.$navController, new ErrorScreen(sdkException));
            } else {
                Logger.log("activity finish + " + this.$activity);
                Activity activity = this.$activity;
                // The activity may be null, and then nothing is finished and the error only
                // reaches the callback and the log.
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Handles the effect synchronously and never suspends; a value that is not a ResultBase
        // fails the cast.
        return handleEffect((ResultBase) obj);
    }
}
