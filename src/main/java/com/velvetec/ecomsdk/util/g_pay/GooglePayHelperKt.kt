/*
 * Assembles Google Pay API request JSON from constant keys and values. Small builders compose
 * bottom-up: the base request holds the API version, and the base card method holds the auth
 * methods and card networks. The payment data request adds a tokenization specification,
 * transaction info and merchant info. The readiness request reuses the base card method without
 * tokenization. Each builder creates a new object per call and reads GooglePayHelper.totalPrice at
 * that moment.
 */
@file:JvmName("GooglePayHelperKt")

package com.velvetec.ecomsdk.util.g_pay

import org.json.JSONArray
import org.json.JSONObject

private const val API_VERSION_KEY = "apiVersion"
private const val API_VERSION = 2

private const val API_VERSION_MINOR_KEY = "apiVersionMinor"
private const val API_VERSION_MINOR = 0

private const val MERCHANT_INFO = "merchantInfo"
private const val MERCHANT_ID_KEY = "merchantId"
/**
 * Used twice: as the merchantId in merchantInfo and as the gatewayMerchantId in the tokenization
 * parameters.
 */
private const val MERCHANT_ID = "YOUR_MERCHANT_ID"

private const val PARAMETERS = "parameters"

private const val BASE_PAYMENT_METHOD_KEY = "type"
private const val BASE_PAYMENT_METHOD = "CARD"

private const val ALLOWED_AUTH_METHODS_KEY = "allowedAuthMethods"
private val allowedCardAuthMethods = JSONArray(listOf("PAN_ONLY", "CRYPTOGRAM_3DS"))

private const val ALLOWED_CARD_NETWORKS_KEY = "allowedCardNetworks"
private val allowedCardNetworks =
    JSONArray(listOf("AMEX", "DISCOVER", "INTERAC", "JCB", "MASTERCARD", "VISA"))

private const val TOKENIZATION_SPECIFICATION_KEY = "tokenizationSpecification"
private const val TOKEN_SPECIFICATION_TYPE_KEY = "type"
private const val TOKEN_SPECIFICATION_TYPE = "PAYMENT_GATEWAY"
private const val GATEWAY_KEY = "gateway"
private const val GATEWAY = "portmonecom"
private const val GATEWAY_MERCHANT_ID_KEY = "gatewayMerchantId"

private const val TOTAL_PRICE_STATUS_KEY = "totalPriceStatus"
private const val TOTAL_PRICE_STATUS = "ESTIMATED"

private const val CURRENCY_CODE_KEY = "currencyCode"

private const val TRANSACTION_INFO = "transactionInfo"
private const val TOTAL_PRICE_KEY = "totalPrice"
private const val TEST_PRICE = "1.0"

private const val ALLOWED_PAYMENT_METHODS = "allowedPaymentMethods"

const val GOOGLE_PAY_CARD_BIN = "444433"

/**
 * Built once and inserted into each payment data request.
 */
private val merchantInfo = JSONObject().put(MERCHANT_ID_KEY, MERCHANT_ID)

/**
 * Returns a fresh object per call, so the two request builders can add their own keys without
 * affecting each other.
 */
private fun getBaseRequest() =
    JSONObject().put(API_VERSION_KEY, API_VERSION).put(API_VERSION_MINOR_KEY, API_VERSION_MINOR)

private fun getBaseCardPaymentMethod() =
    JSONObject().put(BASE_PAYMENT_METHOD_KEY, BASE_PAYMENT_METHOD).put(
        PARAMETERS,
        JSONObject()
            .put(ALLOWED_AUTH_METHODS_KEY, allowedCardAuthMethods)
            .put(ALLOWED_CARD_NETWORKS_KEY, allowedCardNetworks)
    )

/**
 * Yields type PAYMENT_GATEWAY, with parameters holding gateway GATEWAY and gatewayMerchantId
 * MERCHANT_ID.
 */
private fun getGatewayTokenizationSpecification() = JSONObject()
    .put(TOKEN_SPECIFICATION_TYPE_KEY, TOKEN_SPECIFICATION_TYPE)
    .put(
        PARAMETERS,
        JSONObject().put(
            GATEWAY_KEY,
            GATEWAY
        )
            .put(
                GATEWAY_MERCHANT_ID_KEY,
                MERCHANT_ID
            )
    )

private fun getCardPaymentMethod() = getBaseCardPaymentMethod()
    .put(TOKENIZATION_SPECIFICATION_KEY, getGatewayTokenizationSpecification())

/**
 * If totalPrice was set to "250.00", this yields totalPrice "250.00", totalPriceStatus "ESTIMATED"
 * and currencyCode "UAH". The currency is fixed here and not configurable.
 */
private fun getTransactionInfo() = JSONObject()
    .put(TOTAL_PRICE_KEY, GooglePayHelper.totalPrice)
    .put(TOTAL_PRICE_STATUS_KEY, TOTAL_PRICE_STATUS)
    .put(CURRENCY_CODE_KEY, "UAH")

/**
 * The result holds apiVersion 2 and apiVersionMinor 0, a one-element allowedPaymentMethods array
 * with the tokenized card method, transactionInfo, and merchantInfo.
 */
fun getPaymentDataRequest(): JSONObject {
    return getBaseRequest()
        .put(ALLOWED_PAYMENT_METHODS, JSONArray().put(getCardPaymentMethod()))
        .put(TRANSACTION_INFO, getTransactionInfo())
        .put(MERCHANT_INFO, merchantInfo)
}


/**
 * Holds only the API version fields and the card method without a tokenization specification.
 * GooglePayHelper's readiness check uses it.
 */
internal fun isReadyToPayRequest() = getBaseRequest()
    .put(ALLOWED_PAYMENT_METHODS, JSONArray().put(getBaseCardPaymentMethod()))
