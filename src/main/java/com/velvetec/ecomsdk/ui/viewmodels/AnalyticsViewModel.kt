/*
 * Turns payment-flow events into Mixpanel tracking calls: each on* method builds an AnalyticsEvent
 * and passes it to logEvent, which copies the event's params into a JSONObject and tracks it under
 * the event name. Payment parameters are read once from the saved-state handle. The screen, button
 * and payment-result methods return null and log nothing while feature is null. Any method that
 * reads paymentParams throws when no payment data was saved.
 */
package com.velvetec.ecomsdk.ui.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.velvetec.ecomsdk.data.AnalyticsEvent
import com.velvetec.ecomsdk.data.BasePaymentParams
import com.velvetec.ecomsdk.data.ButtonName
import com.velvetec.ecomsdk.data.Feature
import com.velvetec.ecomsdk.data.ScreenName
import com.velvetec.ecomsdk.data.error.SdkException
import com.velvetec.ecomsdk.data.payment_result.PaymentResult
import com.velvetec.ecomsdk.ui.AppContext
import org.json.JSONObject

class AnalyticsViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val MIXPANEL_TOKEN = "YOUR_MIXPANEL_TOKEN"
    /**
     * One Mixpanel instance is fetched per view model from the application held by AppContext,
     * using the token above.
     */
    private val mixPanel = MixpanelAPI.getInstance(AppContext.application, MIXPANEL_TOKEN, true)
    /**
     * Read once at construction from the "PAYMENT_DATA" key, so later writes to that key in the
     * handle are not seen here.
     */
    private var _paymentParams = savedStateHandle.get<BasePaymentParams>("PAYMENT_DATA")
    var feature: Feature? = null
    /**
     * Throws SdkException.getNoPaymentParams() on every read while the saved value is null, so callers
     * below fail fast instead of logging without a payee.
     */
    private val paymentParams
        get() = _paymentParams ?: throw SdkException.getNoPaymentParams()

    /**
     * Each entry of event.params becomes one property of the tracked JSON object; the event name
     * alone identifies the event.
     */
    fun logEvent(event: AnalyticsEvent) {
        mixPanel.track(event.name, JSONObject().apply {
            event.params.forEach { (key, value) -> put(key, value) }
        })
    }

    fun onLoadUrl(url: String) {
        logEvent(AnalyticsEvent.LoadUrl(url))
    }

    fun onUrlLoaded(url: String) {
        logEvent(AnalyticsEvent.UrlLoaded(url))
    }

    fun onErrorReceived(isMainFrame: Boolean, url: String, errorCode: Long, errorDescription: String) {
        logEvent(AnalyticsEvent.ErrorReceived(isMainFrame, url, errorCode, errorDescription))
    }

    fun onConsoleMessage(url: String, message: String, sourceId: String, lineNumber: Int) {
        logEvent(AnalyticsEvent.ConsoleMessage(url, message, sourceId, lineNumber))
    }

    /**
     * The feature check runs first, so with feature null nothing is logged and paymentParams is
     * never read, which avoids its throw.
     */
    fun onScreenEntered(screenName: ScreenName) =
        feature?.let {
            logEvent(AnalyticsEvent.ScreenEntered(
                screenName = screenName,
                feature = it,
                payeeId = paymentParams.payeeId,
                billAmount = paymentParams.billAmount,
            ))
        }

    fun onButtonClicked(buttonName: ButtonName) =
        feature?.let {
            logEvent(AnalyticsEvent.ButtonClicked(
                buttonName = buttonName,
                feature = it,
                payeeId = paymentParams.payeeId,
            ))
        }

    /**
     * When bill is null the event falls back to an empty payee name and bill id, the saved
     * billAmount and status "REJECTED"; a null code becomes 0L and a null message an empty string.
     */
    fun onPaymentResult(paymentResult: PaymentResult) =
        feature?.let {
            logEvent(AnalyticsEvent.PaymentResult(
                feature = it,
                payeeId = paymentParams.payeeId,
                payeeName = paymentResult.bill?.payeeName ?: "",
                billAmount = paymentResult.bill?.billAmount ?: paymentParams.billAmount,
                billStatus = paymentResult.bill?.status ?: "REJECTED",
                billId = paymentResult.bill?.billId ?: "",
                paidWithGooglePay = paymentResult.paidWithGooglePay,
                errorCode = (paymentResult.code ?: 0).toLong(),
                errorMessage = paymentResult.message ?: "",
            ))
        }

    /**
     * This method does not check feature, so it always logs, and it throws if no payment data was
     * saved.
     */
    fun onTouchIdConfirmed() {
        logEvent(AnalyticsEvent.TouchIdConfirmed(
            payeeId = paymentParams.payeeId,
            billAmount = paymentParams.billAmount,
        ))
    }
}
