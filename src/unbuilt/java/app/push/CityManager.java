package app.push;

import Hg.C_2;
import Hg.E_2;
import Hg.x_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owns the event flow that PushHandler writes to and maps city keys to topic names.
 */
public final class CityManager {
    private final x_2 mutableFlow;
    private final C_2 flow;
    private final TopicSubscriber delegate;
    /**
     * Stateless and shared, so one static instance serves every CityManager.
     */
    private static final KeyFactory keyFactory = new KeyFactory(null);

    public CityManager(final TopicSubscriber delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        // Created with default arguments; the read-only view below is what collectors receive.
        this.mutableFlow = E_2.b(0, 0, null, 7, null);
        this.flow = Hg.h_2.b(this.mutableFlow);
    }

    public final C_2 getFlow() {
        return this.flow;
    }

    public final x_2 getMutableFlow() {
        return this.mutableFlow;
    }

    public final void subscribeCity(final String cityKey) {
        Intrinsics.checkNotNullParameter(cityKey, "cityKey");
        // Subscribes to the topic "city_" + key, so key "12" becomes "city_12"; unsubscribeCity
        // must use the same key to undo it.
        this.delegate.subscribe(keyFactory.toCityKey(cityKey));
    }

    public final void subscribeAll() {
        // Uses the fixed topic "all", which the city key prefix never produces.
        this.delegate.subscribe("all");
    }

    public final void unsubscribeCity(final String cityKey) {
        Intrinsics.checkNotNullParameter(cityKey, "cityKey");
        this.delegate.unsubscribe(keyFactory.toCityKey(cityKey));
    }

    private static final class KeyFactory {
        private KeyFactory() {
        }

        public final String toCityKey(final String $this$toCityKey) {
            Intrinsics.checkNotNullParameter($this$toCityKey, "<this>");
            return "city_" + $this$toCityKey;
        }

        public KeyFactory(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
