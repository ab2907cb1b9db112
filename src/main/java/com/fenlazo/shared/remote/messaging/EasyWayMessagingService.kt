/*
 * Receives push messages and passes each data payload to the injected handler. When a message also
 * carries a notification with both a title and a body, it forwards that as a Notification2 to the
 * injected sink. Both steps run as separate coroutines on the IO dispatcher, so their order is not
 * fixed and neither waits for the other.
 */
package com.fenlazo.shared.remote.messaging

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.notify2.Notification2
import app.notify2.NotificationSink
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.push.PushHandler

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class EasyWayMessagingService : FirebaseMessagingService(), KoinComponent {

    private val messageHandler: PushHandler by inject()
    private val tokenRegistrar: NotificationSink by inject()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope or the other launched
     * coroutine.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        scope.launch {
            messageHandler.handle(message.data)
        }

        parseNotification(message)?.let { notification ->
            scope.launch {
                tokenRegistrar.send(notification)
            }
        }
    }

    /**
     * Returns null when the notification, its title or its body is missing.
     */
    private fun parseNotification(message: RemoteMessage): Notification2? {
        return message.notification?.let { notification ->
            notification.title?.let { title ->
                notification.body?.let { body -> Notification2(title, body) }
            }
        }
    }

}
