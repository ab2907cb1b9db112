/*
 * Bridges push handling to the rest of the app. PushHandler emits PushEvents into the mutable
 * shared flow, and collectors read the read-only view from getFlow. Topic subscriptions go to the
 * injected TopicSubscriber: city keys become topics named city_<key>, and a fixed topic named all
 * covers every city.
 */
package app.push;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CityManager {
    private final MutableSharedFlow mutableFlow;
    private final SharedFlow flow;
    private final TopicSubscriber delegate;
    private static final KeyFactory keyFactory = new KeyFactory(null);

    public CityManager(final TopicSubscriber delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        // With no replay and no buffer, emit suspends until every current collector takes the
        // event. An event emitted while there are no collectors is dropped.
        this.mutableFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.flow = FlowKt.asSharedFlow(this.mutableFlow);
    }

    public final SharedFlow getFlow() {
        return this.flow;
    }

    public final MutableSharedFlow getMutableFlow() {
        return this.mutableFlow;
    }

    public final void subscribeCity(final String cityKey) {
        Intrinsics.checkNotNullParameter(cityKey, "cityKey");
        this.delegate.subscribe(keyFactory.toCityKey(cityKey));
    }

    public final void subscribeAll() {
        this.delegate.subscribe("all");
    }

    public final void unsubscribeCity(final String cityKey) {
        Intrinsics.checkNotNullParameter(cityKey, "cityKey");
        this.delegate.unsubscribe(keyFactory.toCityKey(cityKey));
    }

    private static final class KeyFactory {
        private KeyFactory() {
        }

        /**
         * Example: 42 becomes city_42. Subscribe and unsubscribe must pass the same key to address
         * the same topic.
         */
        public final String toCityKey(final String $this$toCityKey) {
            Intrinsics.checkNotNullParameter($this$toCityKey, "<this>");
            return "city_" + $this$toCityKey;
        }

        public KeyFactory(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
