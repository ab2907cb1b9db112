package app.push;

import kotlin.jvm.internal.Intrinsics;

import we.a_2;

/**
 * Forwards topic changes to the push messaging client; both methods reject a null topic.
 */
public final class PushTopicSubscriber implements TopicSubscriber {
    @Override
    public void subscribe(final String topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        xe.a_2.a(a_2.a).L(topic);
    }

    @Override
    public void unsubscribe(final String topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        xe.a_2.a(a_2.a).O(topic);
    }

    public PushTopicSubscriber() {
    }
}
