/*
 * Replays a fixed array of actions, in order, to a consumer held in a ValueRef; release does
 * nothing.
 */
package app.state;

import ref.ValueRef;
import ref.ValueRefAccess;
import ref.ValueRefs;

import rg.l_2;

import sg.Intrinsics;

public final class BatchActions implements ActionSource {
    private final ValueRef consumerRef;
    private final Object[] actions;

    public BatchActions(Object... actions) {
        Intrinsics.h(actions, "actions");
        this.actions = actions;
        consumerRef = ValueRefs.create();
    }

    @Override
    public void flush() {
        Object[] array = actions;
        l_2 consumer = (l_2) ValueRefAccess.get(consumerRef);
        // Actions are never removed, so every flush delivers the whole array again, and an empty
        // array delivers nothing.
        for (Object action: array) {
            consumer.M(action);
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void setActionConsumer(l_2 actionConsumer) {
        Intrinsics.h(actionConsumer, "actionConsumer");
        ValueRefAccess.set(consumerRef, actionConsumer);
    }
}
