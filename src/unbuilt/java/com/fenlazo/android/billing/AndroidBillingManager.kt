/*
 * Starts an in-app purchase through whichever store MobileServicesManager reports, returning an
 * i2.a.b built from that store's client. The Google path takes the client from
 * googleBillingClientObservable, queries the "ad_free" product and launches the billing flow for
 * the first match. The Huawei path takes an IapClient from huaweiBilling, requests a purchase
 * intent for SKU_ID and starts its resolution. Both paths launch their UI on the shared activity,
 * and failures are passed to the emitter's a method as PurchaseFailedException carrying a code.
 */
package com.fenlazo.android.billing

import android.content.IntentSender
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.fenlazo.android.billing.SkuDetailsResponseListener
import com.fenlazo.core.store.purchase.PurchaseManager
import com.fenlazo.data.services.MobileServicesManager
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.support.api.client.Status
import i2.a.d0.k
import i2.a.o

class AndroidBillingManager(
    private val servicesManager: MobileServicesManager,
    private val huaweiBilling: HuaweiBillingObservable,
    private val googleBillingClientObservable: GoogleBillingObservable,
    val activity: AppCompatActivity
) : PurchaseManager {

    override fun purchase(): i2.a.b {
        return when (servicesManager.currentServiceType()) {
            MobileServicesManager.ServiceType.Google -> purchaseWithGoogle()
            MobileServicesManager.ServiceType.Huawei -> purchaseWithHuawei()
            // When no mobile services are reported, the Google path is tried anyway.
            MobileServicesManager.ServiceType.None -> purchaseWithGoogle()
        }
    }

    private fun purchaseWithHuawei(): i2.a.b {
        return o.x<IapClient>(huaweiBilling)
            .L0(i2.a.b0.b.a.c())
            .a0(object : k<IapClient, i2.a.f> {
                override fun a(client: IapClient): i2.a.f {
                    return i2.a.b.h(object : i2.a.e {
                        override fun a(emitter: i2.a.c) {
                            val purchaseRequest = buildPurchaseIntentReq(PRICE_TYPE, SKU_ID)
                            client.createPurchaseIntent(purchaseRequest)
                                .e(object : t0.e.a.a.f<PurchaseIntentResult?> {
                                    override fun onSuccess(result: PurchaseIntentResult?) {
                                        // A null result fails with code 0 and a missing status
                                        // with code 1, so the two cases can be told apart.
                                        if (result == null) {
                                            emitter.a(PurchaseFailedException(0))
                                            return
                                        }
                                        val status: Status? = result.status
                                        if (status == null) {
                                            emitter.a(PurchaseFailedException(1))
                                            return
                                        }
                                        // Only a status with a resolution starts the purchase
                                        // screen, using request code 4002. m is called on the
                                        // emitter right after launch, so the buyer's outcome comes
                                        // back through the activity's result for that request
                                        // code, not here.
                                        if (status.hasResolution()) {
                                            try {
                                                status.startResolutionForResult(activity, 4002)
                                                emitter.m()
                                            } catch (exp: IntentSender.SendIntentException) {
                                                t4.a.a.b(exp.message)
                                            }
                                        } else {
                                            t4.a.a.b("intent is null")
                                        }
                                    }
                                }).c(object : t0.e.a.a.e {
                                    // Failures creating the intent are logged and shown in a short
                                    // toast; for IapApiException the status code is logged too.
                                    override fun onFailure(exp: Exception) {
                                        t4.a.a.b(exp.message)
                                        Toast.makeText(activity, exp.message, Toast.LENGTH_SHORT).show()
                                        if (exp is IapApiException) {
                                            t4.a.a.b("createPurchaseIntent, returnCode: " + exp.statusCode)
                                        }
                                    }
                                })
                        }
                    })
                }
            })
    }

    private fun purchaseWithGoogle(): i2.a.b {
        return o.x<BillingClient>(googleBillingClientObservable)
            .L0(i2.a.b0.b.a.c())
            .a0(PurchaseFlowMapper())
    }

    /**
     * Called only with PRICE_TYPE and SKU_ID from the companion object.
     */
    private fun buildPurchaseIntentReq(type: Int, productId: String): PurchaseIntentReq? {
        val req = PurchaseIntentReq()
        req.productId = productId
        req.priceType = type
        return req
    }

    /**
     * Inner so the nested callbacks can reach activity; each BillingClient becomes an i2.a.b whose
     * block queries SKU details when run.
     */
    private inner class PurchaseFlowMapper : k<BillingClient, i2.a.f> {

        override fun a(billingClient: BillingClient): i2.a.f {
            return i2.a.b.h(SkuDetailsQuery(billingClient))
        }

        private inner class SkuDetailsQuery(private val client: BillingClient) : i2.a.e {

            override fun a(emitter: i2.a.c) {
                // Google uses the product ID "ad_free", while the Huawei path uses SKU_ID,
                // "ad_remove".
                val skuList = arrayListOf("ad_free")

                val params = SkuDetailsParams.newBuilder()
                    .setSkusList(skuList)
                    .setType(BillingClient.SkuType.INAPP)
                    .build()

                client.querySkuDetailsAsync(params, SkuDetailsCallback(emitter))
            }

            private inner class SkuDetailsCallback(private val emitter: i2.a.c) : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(result: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
                    val code = result
                    // A non-OK code or a null or empty list fails with the billing response code,
                    // so an OK response that finds no product still fails, carrying OK's code.
                    if (code.responseCode != BillingClient.BillingResponseCode.OK || skuDetailsList.isNullOrEmpty()) {
                        emitter.a(PurchaseFailedException(code.responseCode))

                        return
                    }

                    // Only one SKU was requested, so the first entry is that product.
                    val details = skuDetailsList.first()
                    val builder = BillingFlowParams.newBuilder()
                        .setSkuDetails(details)
                        .build()

                    // This code only reports whether the flow could start; on OK, m is called on
                    // the emitter before the user completes the purchase.
                    val responseCode = client.launchBillingFlow(activity, builder).responseCode
                    if (responseCode != BillingClient.BillingResponseCode.OK) {
                        emitter.a(PurchaseFailedException(responseCode))
                    } else {
                        emitter.m()
                    }
                }
            }
        }
    }

    /**
     * Built with a store or billing response code, or with 0 or 1 for the Huawei null cases.
     */
    inner class PurchaseFailedException(code: Int) : Exception("")

    companion object {

        private const val SKU_ID = "ad_remove"
        private const val PRICE_TYPE = 1
    }
}
