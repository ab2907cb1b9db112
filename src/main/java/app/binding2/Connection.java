/*
 * Immutable holder that pairs a kotlinx flow with a two-argument consumer function; the
 * constructor throws on a null for either argument, and the getters return the stored references
 * unchanged.
 */
package app.binding2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

final class Connection {
    private final Flow source;
    private final Function2 consumer;

    public Connection(Flow source, Function2 consumer) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        this.source = source;
        this.consumer = consumer;
    }

    public final Function2 getConsumer() {
        return consumer;
    }

    public final Flow getSource() {
        return source;
    }
}
