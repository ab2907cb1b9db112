/*
 * Handles Huawei Push data messages and, for the "gps_animation" push type, sets the
 * MapViewModel's GPS animation preference from the message's "value" field. Parsing and checks run
 * on the delivery thread, and only the suspend setter is launched on a new MainScope.
 */
package com.fenlazo.shared.push

import app.shared.core.viewmodel.MapViewModel
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("UNUSED", "UNUSED_ANONYMOUS_PARAMETER")
class PushHuaweiService : HmsMessageService(), KoinComponent {

    private val mapViewModel: MapViewModel by inject()

    private fun updateAnimation(remoteMessage: RemoteMessage) {
        try {
            val cityId = remoteMessage.dataOfMap["city_id"]?.toInt()
            val pushAnimation = remoteMessage.dataOfMap["value"]?.toInt()

            // Both fields are required, so a message missing either one leaves the preference
            // untouched.
            if (cityId == null || pushAnimation == null) return

            // Applied only when the push targets the stored city and no animation override is set.
            // A "value" of 1 enables the animation and any other number disables it.
            if (mapViewModel.preferences.cityId.value == cityId && null == mapViewModel.preferences.animationOverride.value) MainScope().launch {
                mapViewModel.preferences.setGpsAnimation(pushAnimation == 1)
            }

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        if (message.data.isNotEmpty() && message.dataOfMap.containsKey("push_type")) when (message.dataOfMap["push_type"]) {
            "gps_animation" -> updateAnimation(message)
        }
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
    }
}
