/*
 * Defines a closed set of analytics events, each exposing only a fixed event name and a flat map
 * of string parameters. Each subclass takes typed arguments and turns them into strings before
 * handing them to the base constructor: booleans and numbers with toString, and ScreenName,
 * Feature and ButtonName through their value. The constructor arguments are not kept as
 * properties, so a consumer reads only name and params.
 */
package com.velvetec.ecomsdk.data

/**
 * Because the class is sealed, a when over AnalyticsEvent can cover every subclass without an else
 * branch.
 */
sealed class AnalyticsEvent(
    val name: String,
    val params: Map<String, String> = emptyMap(),
) {
    class LoadUrl(url: String) : AnalyticsEvent(
        "load_url",
        mapOf("url" to url)
    )

    class UrlLoaded(url: String) : AnalyticsEvent(
        "url_loaded",
        mapOf("url" to url)
    )

    /**
     * The Long code is stored as its decimal text, so -2 becomes "-2".
     */
    class ErrorReceived(
        mainFrame: Boolean,
        url: String,
        errorCode: Long,
        errorDescription: String
    ) : AnalyticsEvent(
        "error_received", mapOf(
            "mainFrame" to mainFrame.toString(),
            "url" to url,
            "errorCode" to errorCode.toString(),
            "errorDescription" to errorDescription
        )
    )

    class ConsoleMessage(
        url: String,
        message: String,
        sourceId: String,
        lineNumber: Int
    ) : AnalyticsEvent(
        "console_message", mapOf(
            "url" to url,
            "message" to message,
            "sourceId" to sourceId,
            "lineNumber" to lineNumber.toString()
        )
    )

    /**
     * The Double amount goes through toString, so 12.5 becomes "12.5" and 10.0 becomes "10.0", not
     * "10".
     */
    class ScreenEntered(
        screenName: ScreenName,
        feature: Feature,
        payeeId: String,
        billAmount: Double,
    ) : AnalyticsEvent(
        "screen_entered", mapOf(
            "screenName" to screenName.value,
            "feature" to feature.value,
            "payeeId" to payeeId,
            "billAmount" to billAmount.toString()
        )
    )

    class ButtonClicked(
        buttonName: ButtonName,
        feature: Feature,
        payeeId: String
    ) : AnalyticsEvent(
        "button_clicked", mapOf(
            "buttonName" to buttonName.value,
            "feature" to feature.value,
            "payeeId" to payeeId
        )
    )

    /**
     * All nine keys go into the map on every result, so success and failure share one layout and a
     * consumer tells them apart by the values.
     */
    class PaymentResult(
        feature: Feature,
        payeeId: String,
        payeeName: String,
        billAmount: Double,
        billStatus: String,
        billId: String,
        paidWithGooglePay: Boolean,
        errorCode: Long,
        errorMessage: String
    ) : AnalyticsEvent(
        "payment_result", mapOf(
            "feature" to feature.value,
            "payeeId" to payeeId,
            "payeeName" to payeeName,
            "billAmount" to billAmount.toString(),
            "billStatus" to billStatus,
            "billId" to billId,
            "paidWithGooglePay" to paidWithGooglePay.toString(),
            "errorCode" to errorCode.toString(),
            "errorMessage" to errorMessage
        )
    )

    class TouchIdConfirmed(
        payeeId: String,
        billAmount: Double,
    ) : AnalyticsEvent(
        "touch_id_confirmed", mapOf(
            "payeeId" to payeeId,
            "billAmount" to billAmount.toString()
        )
    )
}
