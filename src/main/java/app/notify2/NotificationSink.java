/*
 * Suspending send contract: returns a result or the coroutine suspension marker.
 */
package app.notify2;

import kotlin.coroutines.Continuation;

public interface NotificationSink {

    Object send(Notification2 Notification2, Continuation continuation);

}
