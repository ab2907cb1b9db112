/*
 * Handles Huawei push messages. Dagger fills the injected fields in onCreate, and then each
 * message whose data payload is non-empty is dispatched on its "push_type" value. Depending on
 * that value it refreshes a city and starts its download, reloads the city lists, schedules a
 * repeating alert broadcast, checks messages, or updates GPS flags for a city. Most branches read
 * "city_id" and "value" from the payload map, and any parse or lookup failure is caught inside
 * that branch. The reactive chains are given the private singleton action, handler and fallback
 * objects declared at the end of this file.
 */
package com.fenlazo.android.push.di

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import com.fenlazo.android.alert.AlertBroadcastReceiver
import com.fenlazo.utils.CityUtils
import com.fenlazo.domain.usecase.auth.AuthUseCase
import com.fenlazo.data.cache.city.CityCacheDataSource
import com.fenlazo.data.cache.country.CountryCityCache
import com.fenlazo.core.repository.CountriesCitiesRepository
import com.fenlazo.core.repository.UserRepository
import com.fenlazo.core.usecase.messages.CheckMessagesUseCase
import com.fenlazo.core.usecase.messages.CheckMessagesUseCase.CheckMessagesParams
import com.fenlazo.core.usecase.messages.MessagesRepository
import com.fenlazo.core.usecase.city.StartDownloadCityUseCase
import com.fenlazo.core.usecase.city.StartDownloadCityUseCase.StartDownloadCityParams
import com.fenlazo.core.usecase.callback.UseCaseCallback
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import dagger.android.AndroidInjection
import java.util.Calendar
import javax.inject.Inject
import kotlin.random.Random

class HuaweiPushService : HmsMessageService(), PushMessageHandler {

    /**
     * All the injected fields are lateinit, so they must not be read before onCreate has run
     * AndroidInjection.inject.
     */
    @Inject
    lateinit var cityCacheDataSource: CityCacheDataSource
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var startDownloadCityUseCase: StartDownloadCityUseCase
    @Inject
    lateinit var messagesRepository: MessagesRepository
    @Inject
    lateinit var checkMessagesUseCase: CheckMessagesUseCase
    @Inject
    lateinit var countryCityCache: CountryCityCache
    @Inject
    lateinit var alarmManager: AlarmManager
    @Inject
    lateinit var getUserAuthUserUseCase: AuthUseCase
    @Inject
    lateinit var countriesCitiesRepo: CountriesCitiesRepository

    /**
     * Builds a broadcast for AlertBroadcastReceiver that carries the city id, then registers it as
     * an inexact repeating RTC_WAKEUP alarm whose first trigger is the current time.
     */
    private fun scheduleAlertUpdate(cityId: Long) {
        val intent = Intent(baseContext, AlertBroadcastReceiver::class.java)
            .apply { putExtra("cityId", cityId) }
        val pendingIntent = PendingIntent.getBroadcast(baseContext, 0, intent, 0)
        // The interval is the current wall-clock time in milliseconds plus 0 to 999. For example,
        // a time of 1,000,000 with a random 250 gives 1,000,250.
        val alertUpdateUpdateInterval = Calendar.getInstance().run {
            // add a random delay of less than one second
            timeInMillis += Random.nextLong(1000L)
            timeInMillis
        }
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis(),
            alertUpdateUpdateInterval,
            pendingIntent
        )
    }


    override fun onCreate() {
        // Injection happens before super.onCreate, so the fields are set before any message
        // callback can use them.
        AndroidInjection.inject(this)
        super.onCreate()
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A message with an empty payload is ignored, and so is a message without "push_type" or
        // with an unlisted type.
        if (remoteMessage.data.isNotEmpty()) {
            if (remoteMessage.dataOfMap.containsKey("push_type")) {
                when (remoteMessage.dataOfMap["push_type"]) {
                    "update_city" -> {
                        // Only this branch checks that "city_id" is present. The other branches
                        // rely on `!!` throwing, and their catch blocks absorb that.
                        if (remoteMessage.dataOfMap.containsKey("city_id")) {
                            try {
                                // A non-numeric id such as "abc" makes toLong throw
                                // NumberFormatException, which is caught at the catch below.
                                val cityId = remoteMessage.dataOfMap["city_id"]!!.toLong()
                                cityCacheDataSource
                                    .refreshCity(cityId, false)
                                    .x(CityCacheUpdateCompleteAction, CityCacheUpdateErrorHandler)
                                // The download starts right after the refresh chain is subscribed.
                                // It does not wait for that refresh to complete.
                                startDownloadCityUseCase.execute(StartDownloadCityCallback(), StartDownloadCityParams(cityId))
                            } catch (th: Throwable) {
                                th.printStackTrace()
                            }
                        }
                    }
                    "refresh_cities" -> {
                        // The two city-list refreshes are started one after another, and each has
                        // its own completion and error objects.
                        countryCityCache.refreshCities(false)
                            .x(RefreshCitiesCompleteAction, RefreshCitiesErrorHandler)
                        countriesCitiesRepo.forceUpdateCities()
                            .x(CountriesCitiesCompleteAction, CountriesCitiesErrorHandler)
                    }
                    "update_alerts" -> {
                        try {
                            // If "city_id" is missing, `!!` throws NullPointerException, which is
                            // printed and nothing is scheduled.
                            val cityId = remoteMessage.dataOfMap["city_id"]!!.toLong()
                            scheduleAlertUpdate(cityId)
                        } catch (th: Throwable) {
                            th.printStackTrace()
                        }

                    }
                    "update_messages" -> {
                        try {
                            val cityId = remoteMessage.dataOfMap["city_id"]!!.toLong()
                            checkMessagesUseCase.execute(CheckMessagesCallback(), CheckMessagesParams(cityId))
                        } catch (th: Throwable) {
                            th.printStackTrace()
                        }
                    }
                    "gps_animation" -> {
                        try {
                            // Only "1" turns animation on; "0", "2" or any other integer turns it
                            // off.
                            val value = remoteMessage.dataOfMap["value"]!!.toInt()
                            val cityId = remoteMessage.dataOfMap["city_id"]!!.toLong()
                            // If reading the current city fails, CurrentCityIdFallback supplies
                            // CityUtils.defaultCityId(). The animation is applied only when the
                            // payload city equals that id.
                            userRepository.getCurrentCityId()
                                .V()
                                .u(CurrentCityIdFallback)
                                .m { currentCityId ->
                                    if (cityId == currentCityId)
                                        applyGpsAnimation(value == 1)
                                    else i2.a.b.f()
                                }
                                .x(GpsAnimationCompleteAction, GpsAnimationErrorHandler)
                        } catch (th: Throwable) {
                            th.printStackTrace()
                        }
                    }
                    "new_gps" -> {
                        try {
                            val cityId = remoteMessage.dataOfMap["city_id"]!!.toLong()
                            val value = remoteMessage.dataOfMap["value"]!!.toInt()
                            // Unlike "gps_animation", this branch maps only "0" to false and "1"
                            // to true. A value such as "5" throws IllegalArgumentException and
                            // ends up in the catch.
                            val enabled = when (value) {
                                0 -> false
                                1 -> true
                                else -> throw IllegalArgumentException("Expected 0 or 1 but got $value")
                            }
                            cityCacheDataSource.updateNewGps(cityId, enabled)
                                .x(NewGpsCompleteAction, NewGpsErrorHandler)
                        } catch (th: Throwable) {
                            // Besides printing the stack trace, the caught throwable is also
                            // passed to t4.a.a.c.
                            t4.a.a.c(th)
                            th.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the auth use case with a null parameter. The result tests whether a value is an
     * AuthUseCase.AuthUserError, and when the final flag is true the GPS animation setting is
     * written through userRepository.
     */
    private fun applyGpsAnimation(animate: Boolean): i2.a.b {
        return getUserAuthUserUseCase
            .buildUseCase(null)
            .r { false }
            .u { it is AuthUseCase.AuthUserError }
            .m { mustChangeAnimation ->
                if (mustChangeAnimation)
                    userRepository.setGpsAnimation(animate)
                else i2.a.b.f()
            }
    }

}

/* CALLBACKS */

private class CheckMessagesCallback : UseCaseCallback() {

    /**
     * Nothing is done on success. Only the side effects of the use case itself matter here.
     */
    override fun onSuccess() {
    }
}

/**
 * Inherits all behaviour from UseCaseCallback without overriding anything.
 */
private class StartDownloadCityCallback : UseCaseCallback()

/* COMPLETABLES */

private object CityCacheUpdateCompleteAction : i2.a.d0.a {

    /**
     * This is a stateless singleton shared by every city refresh, and its run body is empty.
     */
    override fun run() {
    }

}

private object CountriesCitiesCompleteAction : i2.a.d0.a {

    /**
     * Empty run, used when the forced countries-cities update finishes.
     */
    override fun run() {
    }

}

private object RefreshCitiesCompleteAction : i2.a.d0.a {

    /**
     * Empty run, used when the country city cache refresh finishes.
     */
    override fun run() {
    }

}

private object NewGpsCompleteAction : i2.a.d0.a {
    /**
     * Empty run, used when the new-GPS flag update finishes.
     */
    override fun run() {

    }
}

private object GpsAnimationCompleteAction : i2.a.d0.a {
    /**
     * Empty run, used when the GPS animation chain finishes.
     */
    override fun run() {

    }
}

/* ERROR HANDLERS */

private object GpsAnimationErrorHandler : i2.a.d0.f<Throwable> {
    /**
     * Any throwable from the GPS animation chain reaches this empty body and goes no further.
     */
    override fun e(th: Throwable) {

    }
}

private object CityCacheUpdateErrorHandler : i2.a.d0.f<Throwable> {
    /**
     * Errors from refreshing a single city are dropped here.
     */
    override fun e(th: Throwable) {
    }
}

private object CountriesCitiesErrorHandler : i2.a.d0.f<Throwable> {
    /**
     * Errors from the forced countries-cities update are dropped here.
     */
    override fun e(th: Throwable) {
    }
}

private object RefreshCitiesErrorHandler : i2.a.d0.f<Throwable> {
    /**
     * Errors from refreshing the cached city list are dropped here.
     */
    override fun e(th: Throwable) {
    }
}

private object NewGpsErrorHandler : i2.a.d0.f<Throwable> {
    /**
     * Errors from the new-GPS update chain are dropped here. Parse errors in that branch never
     * reach it, because the catch in onMessageReceived handles them.
     */
    override fun e(th: Throwable) {
    }
}

/* FALLBACKS */

private object CurrentCityIdFallback : i2.a.d0.k<Throwable, Long> {

    /**
     * Ignores the throwable and returns the default city id. A failed lookup therefore compares
     * the payload id against that default.
     */
    override fun a(it: Throwable): Long {
        return CityUtils.defaultCityId()
    }

}
