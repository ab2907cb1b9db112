/*
 * Receives Firebase data messages and turns each into one cache or alert update. onMessageReceived
 * reads the push_type entry and picks one of five branches; most parse a city_id string to a Long
 * and pass it to an injected use case, data source or the alarm scheduler. Parse errors in the
 * city branches are caught and printed, and the empty-bodied objects at the end are what the x
 * calls receive.
 */
package com.fenlazo.android.push

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import com.fenlazo.android.alert.AlertBroadcastReceiver
import com.fenlazo.data.cache.city.CityCacheDataSource
import com.fenlazo.data.cache.countries.CountryCityCache
import com.fenlazo.domain.repository.CountriesCitiesRepository
import com.fenlazo.domain.usecase.alerts.CheckMessagesUseCase
import com.fenlazo.domain.usecase.alerts.UpdateAlertsUseCase
import com.fenlazo.domain.usecase.common.AlertRepository
import com.fenlazo.domain.usecase.observer.BaseObserver
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import java.util.Calendar
import javax.inject.Inject
import kotlin.random.Random

class EasyWayMessagingService : FirebaseMessagingService() {

    @Inject
    internal lateinit var countriesCitiesRepo: CountriesCitiesRepository

    @Inject
    internal lateinit var countryCityCache: CountryCityCache

    @Inject
    internal lateinit var cityCacheDataSource: CityCacheDataSource

    @Inject
    internal lateinit var alertRepository: AlertRepository

    @Inject
    internal lateinit var updateAlertsUseCase: UpdateAlertsUseCase

    @Inject
    internal lateinit var checkMessagesUseCase: CheckMessagesUseCase

    @Inject
    internal lateinit var alarmManager: AlarmManager

    override fun onCreate() {
        // Injection runs before super.onCreate so the lateinit fields are set before the messaging
        // base class can deliver any message.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Messages with no data or without a push_type key fall through, and nothing happens.
        if (!remoteMessage.data.isNullOrEmpty() && remoteMessage.data.containsKey("push_type")) {
            when (remoteMessage.data["push_type"] as? String) {
                "update_messages" -> {
                    try {
                        // A missing city_id makes the cast throw, and a non-numeric one throws
                        // NumberFormatException; both are caught below, so neither use case runs.
                        // For example, "42" becomes 42L.
                        val cityId = (remoteMessage.data["city_id"] as String).toLong()
                        updateAlertsUseCase.executeImmediately(
                            AlertsUpdateObserver(),
                            UpdateAlertsUseCase.Parameters(cityId)
                        )
                        // Runs after the alerts update with the same city ID; if the first
                        // executeImmediately throws, this call is skipped.
                        checkMessagesUseCase.executeImmediately(
                            MessagesCheckObserver(),
                            CheckMessagesUseCase.Parameters(cityId)
                        )
                    } catch (error: Throwable) {
                        error.printStackTrace()
                    }
                }
                "update_alerts" -> {
                    try {
                        val cityId = (remoteMessage.data["city_id"] as String).toLong()
                        scheduleAlertUpdates(cityId)
                    } catch (error: Throwable) {
                        error.printStackTrace()
                    }
                }
                "refresh_cities" -> {
                    // This branch reads no city_id and has no try/catch, so an exception thrown
                    // from these calls leaves onMessageReceived.
                    countryCityCache.download(false)
                        .x(
                            RefreshCitiesCompleteAction,
                            RefreshCitiesErrorConsumer
                        )
                    // v is called on what get() returns, with no handler objects given here.
                    countriesCitiesRepo.get()
                        .v()
                }

                "update_city" -> {
                    // Unlike the other city branches, a missing city_id is checked first and
                    // skipped quietly; a present but non-numeric one still throws and is caught.
                    if (remoteMessage.data.containsKey("city_id")) {
                        try {
                            val cityId = (remoteMessage.data["city_id"] as String).toLong()
                            cityCacheDataSource.setCityLoaded(cityId, false)
                                .x(CityUpdateCompleteAction, CityUpdateErrorConsumer)
                        } catch (error: Throwable) {
                            error.printStackTrace()
                        }
                    }
                }

                "new_gps" -> {
                    try {
                        val cityId = (remoteMessage.data["city_id"] as String).toLong()
                        val availableInt = (remoteMessage.data["value"] as String).toInt()
                        // Only 0 and 1 are accepted: "1" gives true, "0" gives false, and "2"
                        // throws IllegalArgumentException, which is caught and printed, so
                        // updateGpsAvailability is not called.
                        val newGps = when (availableInt) {
                            0 -> false
                            1 -> true
                            else -> {
                                throw IllegalArgumentException("Expected 0 or 1 but got $availableInt")
                            }
                        }

                        cityCacheDataSource.updateGpsAvailability(cityId, newGps)
                            .x(
                                GpsUpdateCompleteAction,
                                GpsUpdateErrorConsumer
                            )
                    } catch (error: Throwable) {
                        error.printStackTrace()
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun scheduleAlertUpdates(cityId: Long) {
        // The receiver gets the city as a long extra under "cityId", wrapped in a broadcast
        // PendingIntent with request code 0 and no flags.
        val intent = Intent(baseContext, AlertBroadcastReceiver::class.java).apply {
            putExtra("cityId", cityId)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            baseContext,
            0,
            intent,
            0
        )

        val now = Calendar.getInstance()
        val timeInterval = Random.nextLong(1000)
        now.timeInMillis = now.timeInMillis + timeInterval
        val timeMillis = System.currentTimeMillis()
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, timeMillis, now.timeInMillis, pendingIntent)
    }

    class MessagesCheckObserver internal constructor() : BaseObserver()

    class AlertsUpdateObserver internal constructor() : BaseObserver()

    /**
     * This object and the five after it have empty bodies; they are passed in pairs to x for the
     * GPS, city and city-list updates.
     */
    private object GpsUpdateCompleteAction : g2.a.b0.a {
        override fun run() {

        }
    }

    private object GpsUpdateErrorConsumer : g2.a.b0.f<Throwable> {
        override fun e(error: Throwable) {
        }
    }

    private object CityUpdateCompleteAction : g2.a.b0.a {
        override fun run() {

        }
    }

    private object CityUpdateErrorConsumer : g2.a.b0.f<Throwable> {
        override fun e(error: Throwable) {
        }
    }

    private object RefreshCitiesCompleteAction : g2.a.b0.a {
        override fun run() {

        }
    }

    private object RefreshCitiesErrorConsumer : g2.a.b0.f<Throwable> {
        override fun e(error: Throwable) {
        }
    }
}
