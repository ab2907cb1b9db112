/*
 * Delivers queued items to one consumer in arrival order, with no overlapping calls. The first
 * thread to enqueue while the dispatcher is idle becomes the drainer. The drainer runs the
 * consumer outside the lock, while other threads only append to the queue.
 */
package app.callback2;

import collections.ItemQueue;

import kotlin.Unit;

import mainthread.Lock;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SerialDispatcher {
    private final Lock lock = new Lock();
    private final ItemQueue queue = new ItemQueue();
    private boolean draining;
    private final Function1 consumer;

    public SerialDispatcher(Function1 onValue) {
        Intrinsics.checkNotNullParameter(onValue, "onValue");
        this.consumer = onValue;
    }

    public final void enqueue(Object item) {
        synchronized (lock) {
            queue.addLast(item);
            // Another thread is already draining and will take this item before it stops.
            if (draining) {
                return;
            }
            draining = true;
            Unit unit = Unit.INSTANCE;
        }
        // Draining outside the lock lets the consumer call enqueue. Such a nested item joins the
        // queue and runs after the current consumer call returns.
        drain();
    }

    private final void drain() {
        while (true) {
            Object value;
            synchronized (lock) {
                // The flag is cleared under the same lock as the emptiness check, so an item added
                // afterwards starts a new drain.
                if (queue.isEmpty()) {
                    draining = false;
                    return;
                }
                value = queue.removeFirst();
            }
            consumer.invoke(value);
        }
    }
}
