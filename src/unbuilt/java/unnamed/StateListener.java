/*
 * Wraps a Google Pay payments client for one activity. The constructor picks the test or
 * production wallet environment, creates the client for the activity supplied by a function, and
 * immediately asks whether the user is ready to pay, delivering a Boolean to onPaymentAllowed when
 * that task completes. loadPaymentData later builds a card payment request as JSON and hands the
 * resulting task to AutoResolveHelper, so the outcome returns to the activity. The activity
 * function is invoked again at that point and must still yield an Activity.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateListener {
    /**
     * Invoked each time an activity is needed, both during construction and in loadPaymentData.
     */
    public final Function0 getActivityContext;
    public final PaymentsClient paymentsClient;

    public StateListener(Function0 getActivityContext, boolean isTestEnvironment, Function1 onPaymentAllowed) {
        Intrinsics.checkNotNullParameter(getActivityContext, "getActivityContext");
        Intrinsics.checkNotNullParameter(onPaymentAllowed, "onPaymentAllowed");
        this.getActivityContext = getActivityContext;
        // true selects ENVIRONMENT_TEST and false selects ENVIRONMENT_PRODUCTION; the choice is
        // fixed for the lifetime of the client.
        int environment = isTestEnvironment ? WalletConstants.ENVIRONMENT_TEST : WalletConstants.ENVIRONMENT_PRODUCTION;
        Wallet.WalletOptions build = new Wallet.WalletOptions.Builder().setEnvironment(environment).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s\u2026ent)\n            .build()");
        // The supplied function is invoked here and its result cast to Activity, so it must return
        // an Activity already at construction.
        PaymentsClient paymentsClient = Wallet.getPaymentsClient((Activity) getActivityContext.invoke(), build);
        Intrinsics.checkNotNullExpressionValue(paymentsClient, "getPaymentsClient(getAct\u2026Context(), walletOptions)");
        this.paymentsClient = paymentsClient;
        IsReadyToPayRequest fromJson = IsReadyToPayRequest.fromJson(GooglePayJson.buildGooglePayRequest().toString());
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(isReadyToPayRequest.toString())");
        // The readiness check runs asynchronously, so onPaymentAllowed may be called after the
        // constructor returns; it is called whether the task succeeded or failed.
        paymentsClient.isReadyToPay(fromJson).addOnCompleteListener(task -> onReadinessChecked(this, onPaymentAllowed, task));
    }

    public static final void onReadinessChecked(StateListener stateListener, Function1 onPaymentAllowed, Task task) {
        Intrinsics.checkNotNullParameter(stateListener, "this$0");
        Intrinsics.checkNotNullParameter(onPaymentAllowed, "$onPaymentAllowed");
        Intrinsics.checkNotNullParameter(task, "task");
        // Any failure of the readiness check counts as "payment not allowed"
        Object invoke;
        try {
            invoke = (Boolean) task.getResult(ApiException.class);
        } catch (Throwable th) {
            invoke = Boolean.FALSE;
        }
        Boolean bool = (Boolean) invoke;
        // The value is either the task's Boolean or false; a null result from the task would fail
        // this check.
        Intrinsics.checkNotNullExpressionValue(bool, "paymentAllowed");
        onPaymentAllowed.invoke(bool);
    }

    public final void loadPaymentData() {
        try {
            // Builds the request in nested JSONObjects: one CARD method with the shared auth
            // methods and card networks, a gateway tokenization specification, fixed transaction
            // info of an estimated total of 1.0 UAH, and the shared merchant info.
            JSONObject put = new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
            JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject = new JSONObject();
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("allowedAuthMethods", GooglePayJson.allowedAuthMethods);
            jSONObject2.put("allowedCardNetworks", GooglePayJson.allowedCardNetworks);
            jSONObject.put("type", "CARD");
            jSONObject.put("parameters", jSONObject2);
            JSONObject put2 = jSONObject.put("tokenizationSpecification", new JSONObject().put("type", "PAYMENT_GATEWAY").put("parameters", new JSONObject().put("gateway", "portmonecom").put("gatewayMerchantId", "YOUR_GATEWAY_MERCHANT_ID")));
            JSONObject put3 = put.put("allowedPaymentMethods", jSONArray.put(put2));
            JSONObject put4 = put3.put("transactionInfo", new JSONObject().put("totalPrice", "1.0").put("totalPriceStatus", "ESTIMATED").put("currencyCode", "UAH"));
            JSONObject put5 = put4.put("merchantInfo", GooglePayJson.merchantInfo);
            Intrinsics.checkNotNullExpressionValue(put5, "baseRequest\n        .put\u2026CHANT_INFO, merchantInfo)");
            PaymentDataRequest fromJson = PaymentDataRequest.fromJson(put5.toString());
            Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(paymentDataRequest.toString())");
            this.paymentsClient.loadPaymentData(fromJson);
            // resolveTask delivers the outcome to the activity with request code 113, so the
            // activity's result handling has to look for that same code.
            AutoResolveHelper.resolveTask(this.paymentsClient.loadPaymentData(fromJson), (Activity) this.getActivityContext.invoke(), 113);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
