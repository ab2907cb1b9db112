package app.state;

import ref.ValueRef;
import ref.ValueRefAccess;
import ref.ValueRefs;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action source that replays a fixed list of actions to its consumer on every flush.
 */
public final class BatchActions implements ActionSource {
    private final ValueRef consumerRef;
    private final Object[] actions;

    public BatchActions(Object... actions) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        // The array is kept as passed, so later changes by the caller show up in flush.
        this.actions = actions;
        consumerRef = ValueRefs.create();
    }

    @Override
    public void flush() {
        Object[] array = actions;
        // Fails with a cast or null error if setActionConsumer has not been called yet.
        Function1 consumer = (Function1) ValueRefAccess.get(consumerRef);
        for (Object action: array) {
            consumer.M(action);
        }
    }

    /**
     * Holds nothing to free, so release is a no-op and flush still works afterwards.
     */
    @Override
    public void release() {

    }

    @Override
    public void setActionConsumer(Function1 actionConsumer) {
        Intrinsics.checkNotNullParameter(actionConsumer, "actionConsumer");
        ValueRefAccess.set(consumerRef, actionConsumer);
    }
}
