/*
 * Builds JSON request bodies with method, params and id by string interpolation, sends them
 * through VelvetecService, and turns each reply into a balance, payment parameters or a pass/fail
 * result. A card's type picks the VelvetecCard whose payeeId goes into the request. The
 * KyivSmartCard type instead asks for a trip count. Replies with an "error" member become one of
 * the inner exceptions carrying the server's message, so failures reach callers through the Rx
 * error channel.
 */
package com.fenlazo.data.remote

import com.fenlazo.data.remote.api.service.velvetec.VelvetecService
import com.fenlazo.datasource.remote.velvetec.VelvetecRepository
import com.fenlazo.domain.entity.card.TransportCard
import com.fenlazo.utils.CityUtils
import com.google.gson.annotations.SerializedName
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.RequestBody

class VelvetecRemoteImpl (private val velvetecService: VelvetecService) : VelvetecRepository {
    /**
     * The KyivSmartCard type sends method p195 and yields a trip count. Any other type that
     * findByType resolves sends p197 with that card's payeeId and yields the balance.
     */
    override fun getTransportCardBalance(transportCard: TransportCard): Single<String> {
        return if (transportCard.type == VelvetecCard.KyivSmartCard.type) {
            val params = RequestBody.create(MediaType.parse("text/plain"), """{ "method": "p195", "params": { "data": {"contractNumber" : "${transportCard.number}"} }, "id": "1" }""")
            // The count is returned as decimal text so both branches share the Single<String>
            // result type.
            velvetecService.getCountTrips(params).map { it.result.countTrips.toString() }
        }
        else {
            // A type that matches no VelvetecCard ends in an error without a message, and no
            // request is sent.
            val card = VelvetecCard.findByType(transportCard.type)
            card?.let {
                val params = RequestBody.create(MediaType.parse("text/plain"), """{ "method": "p197", "params": { "data": {"payeeId" : "${it.payeeId}" , "contractNumber" : "${transportCard.number}"} }, "id": "1" }""")
                velvetecService.getBalance(params).flatMap {
                    // An error member gives ErrorCountrOfTrips with its message. Otherwise
                    // result.balance is read as a string. A reply missing result or balance makes
                    // the Gson accessors throw inside flatMap, which RxJava also delivers as an
                    // error.
                    if (it.has("error")) Single.error<String>(ErrorCountrOfTrips(it["error"].asJsonObject["message"].asString))
                    else Single.just(it["result"].asJsonObject["balance"].asString)
                }
            } ?: Single.error(Throwable())
        }
    }

    /**
     * Validates the card with the server, then returns the payee id and four attributes from the
     * reply, plus CityUtils.defaultDouble() as the amount and the card number.
     */
    override fun getParamsForPay(cityKey: String, transportCard: TransportCard, price: Int) : Single<ParamsForPay> {
        // first throws NoSuchElementException at call time, before any Single exists, when no
        // VelvetecCard matches the type.
        val card = VelvetecCard.values().first { it.type == transportCard.type }

        // This is the same validate request as in validateCardNumber, with the attributes and
        // billAmount sent empty.
        val params = RequestBody.create(MediaType.parse("text/plain"), """{ "method":"validate", "params": { "data":{ "payeeId":"${card.payeeId}", "description":"${transportCard.number}", "attribute1":"", "attribute2":"", "attribute3":"", "attribute4":"", "billAmount":"" } }, "id": "1" }""")
        return velvetecService.isCardExist(params).flatMap {
                // An error member takes priority even when result is also present. A reply with
                // neither member gives ErrorWhenHandlePaymentParams.
                when {
                    it.has("error") -> Single.error<ParamsForPay>(ErrorFromVelvetec(it["error"].asJsonObject["message"].asString))
                    it.has("result") -> ParamsForPay(
                            it["result"].asJsonObject["payeeId"].asString,
                            it["result"].asJsonObject["attribute1"].asString,
                            it["result"].asJsonObject["attribute2"].asString,
                            it["result"].asJsonObject["attribute3"].asString,
                            it["result"].asJsonObject["attribute4"].asString,
                            CityUtils.defaultDouble(),
                            transportCard.number
                    ).let { Single.just(it) }
                    else -> Single.error<ParamsForPay>(ErrorWhenHandlePaymentParams())
                }
            }
    }

    /**
     * Completes whenever the reply has no error member, even if it carries no result.
     */
    override fun validateCardNumber(card: VelvetecCard, numberCard: String): Completable {
        val params = RequestBody.create(MediaType.parse("text/plain"), """{ "method":"validate", "params": { "data":{ "payeeId":"${card.payeeId}", "description":"${numberCard}", "attribute1":"", "attribute2":"", "attribute3":"", "attribute4":"", "billAmount":"" } }, "id": "1" }""")
        return velvetecService.isCardExist(params).flatMapCompletable {
            if (it.has("error")) Completable.error(InvalidTransportCardNumber(it["error"].asJsonObject["message"].asString))
            else Completable.complete()
        }
    }

    /**
     * These are inner classes, so each instance keeps a reference to the enclosing
     * VelvetecRemoteImpl.
     */
    inner class InvalidTransportCardNumber(override val message: String) : Exception()
    inner class ErrorCountrOfTrips(override val message: String) : Exception()
    inner class ErrorFromVelvetec(override val message: String) : Exception()
    inner class ErrorWhenHandlePaymentParams : Exception()


    /**
     * The reply shape read in getTransportCardBalance's p195 branch, where only result.countTrips
     * is used.
     */
    data class ResponseCountTrips(

            @SerializedName("result")
            var result: ResultCountTrips,

            @SerializedName("id")
            var id: Int
    )

    data class ResultCountTrips(

           @SerializedName("countTrips")
           val countTrips: Int = CityUtils.defaultInt(),

           @SerializedName("services")
           val services: List<String> = emptyList()
    )

    /**
     * getParamsForPay fills amount from CityUtils.defaultDouble() and number from the transport
     * card.
     */
    data class ParamsForPay(val payeeId: String,
                            val attribute1: String,
                            val attribute2: String,
                            val attribute3: String,
                            val attribute4: String,
                            val amount: Double,
                            val number: String)
}
