/*
 * Each factory builds one OkHttp client and one Retrofit instance, then exposes a typed service
 * for every gateway call. A request passes through the URL-rewrite interceptor, then the cookie
 * and API interceptors, then basic logging. Both URLs are getters, not stored values. The base URL
 * is read once, when Retrofit is built. The mass-pay URL is read again on every request that goes
 * through the client.
 */
package com.velvetec.ecomsdk.api

import com.velvetec.ecomsdk.VelvetecSDK
import com.velvetec.ecomsdk.data.data_source.interceptors.ApiInterceptor
import com.velvetec.ecomsdk.data.data_source.interceptors.ReceivedCookiesInterceptor
import com.velvetec.ecomsdk.ui.AppContext
import com.velvetec.ecomsdk.util.json
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The gateway's APIs over Retrofit: JSON-RPC posts to the merchant's base URL (mass pay to its own
 * URL), with 60-second timeouts, the session cookie kept by ReceivedCookiesInterceptor and sent
 * by ApiInterceptor.
 */
class ApiFactory {

    /**
     * Both getters read the system properties on every access and cache nothing. The default base
     * URL embeds the current value of getUid().
     */
    companion object {
        /** The gateway's base URL; the setting velvetec.base_url points it elsewhere. */
        val baseUrl: String
            get() = System.getProperty("velvetec.base_url")
                ?: "https://www.velvetec.com.ua/r3/api/json-test/index/uid/${VelvetecSDK.getUid()}/"

        /** Where the mass-pay calls go; the setting velvetec.mass_pay_url points them elsewhere. */
        val massPayUrl: String
            get() = System.getProperty("velvetec.mass_pay_url") ?: MASS_PAY_URL

        /**
         * The rewrite below fires only for a request whose URL string equals this constant
         * exactly. Any added path, query or trailing slash does not match.
         */
        private const val MASS_PAY_URL = "https://www.payments.example/r3/api/merchant-bills"
    }

    /**
     * Application interceptors run in the order they are added. The mass-pay rewrite therefore
     * happens first, and the logger, added last, records the already rewritten URL. Each 60-second
     * timeout applies separately to connect, read and write.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        // MassPayApi names its URL itself: a configured mass-pay URL takes its place.
        .addInterceptor { chain ->
            val request = chain.request()
            // The rewrite requires both conditions. For example, with the property unset,
            // massPayUrl equals the constant, so the original request proceeds unchanged.
            if (request.url.toString() == MASS_PAY_URL && massPayUrl != MASS_PAY_URL) {
                chain.proceed(request.newBuilder().url(massPayUrl.toHttpUrl()).build())
            } else {
                chain.proceed(request)
            }
        }
        // Interceptors run in the order added, cookies first, then the API one.
        .addInterceptor(ReceivedCookiesInterceptor(AppContext.application))
        .addInterceptor(ApiInterceptor(AppContext.application))
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
        .build()

    /**
     * Retrofit rejects a base URL that does not end in a slash. The default ends in one, so an
     * override through the property must end in one too.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    /**
     * All services share the one client and converter, so every call gets the same interceptors,
     * timeouts and JSON handling.
     */
    val commissionApi: CommissionApi = retrofit.create(CommissionApi::class.java)
    val signatureApi: SignatureApi = retrofit.create(SignatureApi::class.java)
    val shopBillApi: ShopBillApi = retrofit.create(ShopBillApi::class.java)
    val shopBillVerifyApi: ShopBillVerifyApi = retrofit.create(ShopBillVerifyApi::class.java)
    val authorizeCardApi: AuthorizeCardApi = retrofit.create(AuthorizeCardApi::class.java)
    val sendReceiptApi: SendReceiptApi = retrofit.create(SendReceiptApi::class.java)
    val massPayApi: MassPayApi = retrofit.create(MassPayApi::class.java)
}
