/*
 * Handles Firebase data messages by reading the push_type entry and starting one action for each
 * known type. These actions refresh the country and city caches, mark a city out of date, schedule
 * alert broadcasts, update messages, or change GPS settings for a city. Values come from the data
 * map as strings and are parsed with toLong or toInt inside try blocks, so a missing or malformed
 * entry is printed and the message is dropped. The reactive chains end in x with empty action and
 * error objects, so their outcomes are not reported back.
 */
package com.fenlazo.android.push

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent

import com.fenlazo.AppConfig
import com.fenlazo.android.alert.AlertBroadcastReceiver
import com.fenlazo.android.push.di.PushMessageHandler
import com.fenlazo.core.repository.CountriesCitiesRepository
import com.fenlazo.core.repository.UserRepository
import com.fenlazo.core.usecase.message.CheckMessagesUseCase
import com.fenlazo.core.usecase.message.MessagesRepository
import com.fenlazo.core.usecase.observer.UseCaseCallback
import com.fenlazo.domain.usecase.auth.AuthUseCase
import com.fenlazo.storage.source.city.CityCacheDataSource
import com.fenlazo.storage.source.country.CountryCityCache
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.android.AndroidInjection

import i2.a.b
import i2.a.d0.a
import i2.a.d0.f
import i2.a.d0.k

import java.util.Calendar

import javax.inject.Inject

import kotlin.random.Random

class GooglePushService : FirebaseMessagingService(), PushMessageHandler {

	@Inject lateinit var countryCityCache: CountryCityCache
	@Inject lateinit var countriesCitiesRepo: CountriesCitiesRepository
	@Inject lateinit var userRepository: UserRepository
	@Inject lateinit var cityCacheDataSource: CityCacheDataSource
	@Inject lateinit var updateAlertsUseCase: MessagesRepository
	@Inject lateinit var checkMessagesUseCase: CheckMessagesUseCase
	@Inject lateinit var getUserAuthUserUseCase: AuthUseCase
	@Inject lateinit var alarmManager: AlarmManager

	override fun onCreate() {
		// Injection runs first so that every lateinit field is set before any callback uses it.
		AndroidInjection.inject(this)
		super.onCreate()
	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		super.onMessageReceived(remoteMessage)
		if (!remoteMessage.data.isEmpty() && remoteMessage.data.containsKey("push_type")) {
			// A push_type that matches no branch falls through the when without any action.
			when (remoteMessage.data["push_type"]) {
				"refresh_cities" -> {
					countryCityCache.refresh(false)
						.x(RefreshCitiesCompleteAction, RefreshCitiesErrorConsumer)
					countriesCitiesRepo.refreshCountriesCities()
						.v()
				}

				"update_city" -> if (remoteMessage.data.containsKey("city_id")) {
					try {
						val cityId = remoteMessage.data["city_id"]!!.toLong()
						cityCacheDataSource.setCityUpToDate(cityId, false)
							.x(UpdateCityCompleteAction, UpdateCityErrorConsumer)
					} catch (t: Throwable) {
						t.printStackTrace()
					}
				}

				"update_alerts" -> {
					try {
						val cityId = remoteMessage.data["city_id"]!!.toLong()
						scheduleAlertUpdates(cityId)
					} catch (t: Throwable) {
						t.printStackTrace()
					}
				}
				"update_messages" -> {
					try {
						val cityId = remoteMessage.data["city_id"]!!.toLong()
						updateAlertsUseCase.execute(UpdateAlertsSubscriber(), MessagesRepository.UpdateAlertsParams(cityId))
						checkMessagesUseCase.execute(CheckMessagesSubscriber(), CheckMessagesUseCase.CheckMessagesParams(cityId))
					} catch (t: Throwable) {
						t.printStackTrace()
					}
				}
				"gps_animation" -> try {
					// Any value other than 1 means disabled, so "0" and "5" both give false,
					// unlike new_gps below.
					val animationEnabled = remoteMessage.data["value"]!!.toInt() == 1
					val cityId = remoteMessage.data["city_id"]!!.toLong()
					// Compares the message's city with the current city.
					// CurrentCityIdFallbackMapper turns any error into
					// AppConfig.getDefaultCityId(); when the ids differ, the chain ends with b.f()
					// and the animation is left as it is.
					userRepository.getCurrentCityId()
						.V()
						.u(CurrentCityIdFallbackMapper)
						.m(k<Long, i2.a.f> {
							if (cityId == it) changeAnimationIfAuthorized(animationEnabled)
							else b.f()
						})
						.x(NoOpActionOne, IgnoreErrorConsumerOne)
				} catch (t: Throwable) {
					t.printStackTrace()
				}
				"new_gps" -> {
					try {
						val cityId = remoteMessage.data["city_id"]!!.toLong()
						// Only 0 and 1 are accepted. A value of "2" throws
						// IllegalArgumentException, which is caught below like a parse failure.
						val newGps = when (val value = remoteMessage.data["value"]!!.toInt()) {
							1 -> true
							0 -> false
							else -> throw IllegalArgumentException("Expected 0 or 1 but got $value")
						}
						cityCacheDataSource.updateNewGps(cityId, newGps)
							.x(NewGpsCompleteAction, NewGpsErrorConsumer)
					} catch (t: Throwable) {
						t.printStackTrace()
					}
				}
			}
		}
	}

	private object NoOpActionOne : a {
		override fun run() {}
	}
	private object IgnoreErrorConsumerOne : f<Throwable> {
		override fun e(t: Throwable?) {}
	}

	private fun scheduleAlertUpdates(cityId: Long) {
		// Targets AlertBroadcastReceiver, with the city id carried as the cityId extra.
		val notifyIntent = Intent(baseContext, AlertBroadcastReceiver::class.java)
		notifyIntent.putExtra("cityId", cityId)
		val notifyPendingIntent = PendingIntent.getBroadcast(baseContext, 0, notifyIntent, 0)
		val calendar = Calendar.getInstance().apply {
			// Random.nextLong(1000L) adds between 0 and 999 ms to the current time.
			timeInMillis += Random.nextLong(1000L)
		}
		// RTC_WAKEUP with a start time of System.currentTimeMillis() makes the first delivery due
		// at once and lets it wake the device.
		alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), calendar.timeInMillis, notifyPendingIntent)
	}

	private object CurrentCityIdFallbackMapper : k<Throwable, Long> {
		override fun a(throwable: Throwable): Long {
			return AppConfig.getDefaultCityId()
		}
	}

	private object RefreshCitiesCompleteAction : a {
		override fun run() {}
	}
	private object RefreshCitiesErrorConsumer : f<Throwable> {
		override fun e(t: Throwable?) {}
	}

	private object UpdateCityCompleteAction : a {
		override fun run() {}
	}
	private object UpdateCityErrorConsumer : f<Throwable> {
		override fun e(t: Throwable?) {}
	}

	private object NewGpsCompleteAction : a {
		override fun run() {}
	}
	private object NewGpsErrorConsumer : f<Throwable> {
		override fun e(t: Throwable?) {}
	}


	/**
	 * Plain UseCaseCallback subclasses with no overrides, one for each use case run in
	 * update_messages.
	 */
	class UpdateAlertsSubscriber : UseCaseCallback()
	class CheckMessagesSubscriber : UseCaseCallback()


	/**
	 * Any successful auth result maps to false, so changeAnimationIfAuthorized leaves the
	 * animation unchanged on success.
	 */
	private object AuthDataToFalseMapper : k<AuthUseCase.AuthUserResult, Boolean> {
		override fun a(data: AuthUseCase.AuthUserResult): Boolean = false
	}

	/**
	 * Only AuthUseCase.AuthUserError maps to true; every other error maps to false.
	 */
	private object NotAuthorizedErrorToBooleanMapper : k<Throwable, Boolean> {
		override fun a(error: Throwable): Boolean = error is AuthUseCase.AuthUserError
	}

	/**
	 * updateGpsAnimation runs only when the boolean is true. Given the two mappers above, that
	 * happens only when the auth use case fails with AuthUserError; in every other case b.f() is
	 * returned.
	 */
	private fun changeAnimationIfAuthorized(animationEnabled: Boolean): b {
		return getUserAuthUserUseCase.buildUseCase(null)
			.r(AuthDataToFalseMapper)
			.u(NotAuthorizedErrorToBooleanMapper)
			.m(k<Boolean, i2.a.f> { mustChangeAnimation ->
				if (mustChangeAnimation) userRepository.updateGpsAnimation(animationEnabled) else b.f()
			})
	}
}
