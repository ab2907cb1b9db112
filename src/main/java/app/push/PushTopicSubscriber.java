/*
 * TopicSubscriber backed by Firebase Cloud Messaging: each call asks the default Messaging
 * instance to join or leave a named topic.
 */
package app.push;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.messaging.ktx.MessagingKt;

public final class PushTopicSubscriber implements TopicSubscriber {
    @Override
    public void subscribe(final String topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        // The returned Task is not kept, so the call returns before the subscription completes.
        MessagingKt.getMessaging(Firebase.INSTANCE).subscribeToTopic(topic);
    }

    @Override
    public void unsubscribe(final String topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        MessagingKt.getMessaging(Firebase.INSTANCE).unsubscribeFromTopic(topic);
    }

    public PushTopicSubscriber() {
    }
}
