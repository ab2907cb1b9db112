/*
 * Receives push messages and routes each one by its "push_type" data value to an alert refresh, a
 * message refresh or a map animation toggle. Each message is handled in its own coroutine on the
 * main dispatcher. All collaborators are fetched from the application's component. The coroutines
 * share one scope that lives until the service is destroyed.
 */
package com.fenlazo.android.push

import com.fenlazo.android.MainApplication
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import t6.MessageEntry
import t6.MessageType
import unnamed.AppServices.DispatcherProvider

class PushFirebaseService : FirebaseMessagingService() {
    /**
     * A SupervisorJob keeps the scope alive when one message's coroutine fails, so later messages
     * are still handled.
     */
    private val scope = SupervisorJob()
    private val serviceScope = CoroutineScope(scope)

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        serviceScope.launch(DispatcherProvider.Main) {
            if (message.data.containsKey("push_type")) {
                // Any push_type other than the three listed is ignored.
                when (message.data["push_type"]) {
                    "gps_animation" -> changeAnimation(message)
                    "update_alerts" -> updateAlerts(message)
                    "update_messages" -> updateMessages(message)
                }
            }
        }
    }

    private suspend fun updateMessages(message: RemoteMessage) {
        // The refresh runs whenever a city id is present, even if the notification part is missing
        // and the method returns below.
        val city = message.data["city_id"]?.toInt()
        if (city != null) {
            MainApplication.instance.appComponent.messageRepository().refresh(city)
        }
        val notification = message.notification ?: return
        val title = notification.title ?: return
        val body = notification.body ?: return

        val dao = MainApplication.instance.appComponent.messageDao()
        // The DAO is cleared before the insert, so the stored entry is this notification. It gets
        // a random parcelableId.
        dao.clear()
        dao.insert(
            MessageEntry(
                parcelableId = Random.nextInt(),
                title = title,
                body = body,
                type = MessageType.NearBy
            )
        )
    }

    private suspend fun changeAnimation(message: RemoteMessage) {
        val cityId = message.data["city_id"]?.toInt()
        val value = message.data["value"]?.toInt()
        if (cityId != null && value != null) {

            val mapRender = MainApplication.instance.appComponent.mapRender()
            val selectedCityId = mapRender.selectedCityId()
            val alertRender = MainApplication.instance.appComponent.alertRender()

            // The toggle applies only to the city selected on the map, and only while no alert is
            // active. For example, city 5 with value 0 disables animation when city 5 is selected.
            // Any value other than 1 disables it.
            if (selectedCityId == cityId && alertRender.activeAlert.value == null) {
                mapRender.setAnimationEnabled(value == 1)
            }
        }
    }

    private suspend fun updateAlerts(message: RemoteMessage) {
        val city = message.data["city_id"]?.toInt()
        if (city != null) {
            MainApplication.instance.appComponent.alertRepository().refresh(city)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onDestroy() {
        // Cancelling here stops any coroutines still running once the service is destroyed.
        serviceScope.cancel()
        super.onDestroy()
    }
}
