/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into a cache update or a
 * use-case run, chosen by its push_type value. Dagger fills the injected caches and use cases in
 * onCreate, before any message is handled. City ids come from the city_id field as strings parsed
 * to Long. Cache calls return RxJava streams that are subscribed with the private completion and
 * error objects, while each use-case run gets a fresh observer.
 */
package com.fenlazo.android.fcm

import com.fenlazo.data.cache.city.CityCacheDataSource
import com.fenlazo.data.cache.country.CountryCityCache
import com.fenlazo.domain.usecase.alerts.CheckMessagesUseCase
import com.fenlazo.domain.usecase.alerts.UpdateAlertsUseCase
import com.fenlazo.domain.usecase.city.StartDownloadCityUseCase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Inject

class EasyWayFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Completion and error callbacks are stateless singletons, so every subscribe reuses the same
     * instances.
     */
    private object UpdateCityCompletionAction : Action {
        override fun run() {
        }
    }

    /**
     * Supplying an error consumer keeps a failed update from reaching RxJava's global error
     * handler as OnErrorNotImplementedException.
     */
    private object UpdateCityErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    private object NewGpsCompletionAction : Action {
        override fun run() {
        }
    }

    private object NewGpsErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    private object RefreshCitiesCompletionAction : Action {
        override fun run() {
        }
    }

    private object RefreshCitiesErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    /**
     * AndroidInjection sets these in onCreate; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var startDownloadCityUseCase: StartDownloadCityUseCase
    @Inject lateinit var cityCacheDataSource: CityCacheDataSource
    @Inject lateinit var countryCityCache: CountryCityCache
    @Inject lateinit var updateAlertsUseCase: UpdateAlertsUseCase
    @Inject lateinit var checkMessagesUseCase: CheckMessagesUseCase

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Only data payloads with a push_type key are acted on; a push_type matching no branch
        // falls through the when with no effect.
        if(remoteMessage.data.isNotEmpty()) {
            if(remoteMessage.data.containsKey("push_type")){
                when(remoteMessage.data["push_type"]){
                    "update_city" -> {
                        // A city_id such as "42" becomes 42L, the city is updated in the cache,
                        // then its download starts. A non-numeric id throws NumberFormatException,
                        // which is caught and printed, so neither call runs.
                        if(remoteMessage.data.containsKey("city_id")) {
                            try {
                                val cityId = remoteMessage.data["city_id"]!!.toLong()
                                cityCacheDataSource.updateCity(cityId, false).subscribe(UpdateCityCompletionAction, UpdateCityErrorHandler)
                                startDownloadCityUseCase.execute(StartDownloadCityObserver(), StartDownloadCityUseCase.Params(cityId))
                            }catch (e:Throwable){
                                e.printStackTrace()
                            }
                        }
                    }

                    "new_gps" -> {
                        // There is no containsKey check here: a missing city_id or value makes !!
                        // throw NullPointerException, which is caught below, so nothing is
                        // written.
                        try {
                            val cityId = remoteMessage.data["city_id"]!!.toLong()
                            val value = remoteMessage.data["value"]!!.toInt()
                            // The value must be "0" or "1": "1" enables GPS, "0" disables it, and
                            // "2" throws IllegalArgumentException before setGpsEnabled runs.
                            val isEnabled = when(value){
                                0 -> false
                                1 -> true
                                else -> throw IllegalArgumentException("Expected 0 or 1 but got $value")
                            }
                            cityCacheDataSource.setGpsEnabled(cityId, isEnabled).subscribe(NewGpsCompletionAction, NewGpsErrorHandler)
                        }catch (e:Throwable){
                            e.printStackTrace()
                        }
                    }

                    "update_alerts" -> {
                        try {
                            val cityId = remoteMessage.data["city_id"]!!.toLong()
                            updateAlertsUseCase.execute(UpdateAlertsObserver(), UpdateAlertsUseCase.Params(cityId))
                        }catch (e:Throwable){
                            e.printStackTrace()
                        }
                    }

                    "update_messages" -> {
                        try {
                            val cityId = remoteMessage.data["city_id"]!!.toLong()
                            // The alerts update runs with UpdateMessagesObserver, then the message
                            // check runs, both for the same parsed id; a parse failure skips both.
                            updateAlertsUseCase.execute(UpdateMessagesObserver(), UpdateAlertsUseCase.Params(cityId))
                            checkMessagesUseCase.execute(CheckMessagesObserver(), CheckMessagesUseCase.Params(cityId))
                        }catch (e:Throwable){
                            e.printStackTrace()
                        }
                    }

                    "refresh_cities" -> {
                        // refresh_cities reads no payload fields and sits outside any try, so only
                        // errors delivered through the stream reach RefreshCitiesErrorHandler.
                        countryCityCache.refreshCities(false).subscribe(RefreshCitiesCompletionAction, RefreshCitiesErrorHandler)
                    }
                }
            }
        }
    }

    override fun onCreate() {
        // Injection must come before super.onCreate so the lateinit fields are ready before
        // onMessageReceived can run.
        AndroidInjection.inject(this)
        super.onCreate()
    }
}
