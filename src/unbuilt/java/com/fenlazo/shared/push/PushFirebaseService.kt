/*
 * Reacts to Firebase data messages by launching one coroutine per message. Only the
 * "gps_animation" push type is handled, and it sets the MapViewModel's GPS animation preference.
 * All handlers share one job, which onDestroy cancels.
 */
package com.fenlazo.shared.push

import app.shared.core.viewmodel.MapViewModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("UNUSED")
class PushFirebaseService : FirebaseMessagingService(), KoinComponent {

    private val mapViewModel: MapViewModel by inject()

    /**
     * A SupervisorJob, so one failing handler does not cancel the others.
     */
    private val scope = SupervisorJob()

    private suspend fun updateAnimation(remoteMessage: RemoteMessage) {
        try {
            val cityId = remoteMessage.data["city_id"]?.toInt()
            val pushAnimation = remoteMessage.data["value"]?.toInt()

            // A missing "value" yields null, which is not 1, so the animation is turned off. A
            // non-numeric field throws and is only logged.
            if (mapViewModel.preferences.cityId.value == cityId && null == mapViewModel.preferences.animationOverride.value) mapViewModel.preferences.setGpsAnimation(pushAnimation == 1)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        CoroutineScope(scope).launch {
            // Messages without a "push_type" key are ignored.
            if (message.data.isNotEmpty() && message.data.containsKey("push_type")) {
                when (message.data["push_type"]) {
                    "gps_animation" -> updateAnimation(message)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
