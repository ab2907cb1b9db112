/*
 * Checks that code runs on the Android main thread, and assertMainThread throws
 * IllegalArgumentException naming the current thread when it doesn't. The main thread id is looked
 * up lazily through ThreadUtils and cached in an atomic reference shared by all threads. The id is
 * wrapped in a ThreadIdHolder so that an unknown id is cached too and counted as a pass.
 */
package mainthread;

import utils.AtomicRef;
import utils.AtomicRefs;
import utils.Logging;

public abstract class MainThreadAssert {

    private static volatile boolean enabled = true;

    private static final AtomicRef mainThreadIdRef = AtomicRefs.atomic(null);

    public static final void assertMainThread() {
        if (enabled && !isOnMainThread()) {
            String message = "Not on Main thread, current thread is: " + ThreadUtils.currentThreadName();
            throw new IllegalArgumentException(message.toString());
        }
    }


    public static final boolean isOnMainThread() {
        if (!enabled) {
            return true;
        } else {
            AtomicRef mainThreadIdRef = MainThreadAssert.mainThreadIdRef;

            // Resolve the main thread id once; another thread may store it first
            Object holder;
            do {
                Object currentValue;
                if ((currentValue = mainThreadIdRef.getValue()) != null) {
                    holder = currentValue;
                    break;
                }

                ThreadId mainThreadId = ThreadUtils.mainThreadId();
                // A null id is still stored below, so this message is logged only by threads that
                // try the store before one succeeds.
                if (mainThreadId == null) {
                    Logging.log("Main thread id is undefined, main thread assert is disabled");
                }

                ThreadIdHolder provisionalValue = new ThreadIdHolder(mainThreadId);
                // A thread that loses the race loops back and takes the winner's holder, so every
                // thread ends up with the same value.
                if (mainThreadIdRef.compareAndSet(null, provisionalValue)) {
                    holder = provisionalValue;
                    break;
                }
            } while (true);

            ThreadId threadId;
            // An unknown id makes every thread count as main, which turns assertMainThread into a
            // no-op.
            return (threadId = ((ThreadIdHolder) holder).getThreadId()) == null || ThreadUtils.isCurrentThread(threadId);
        }
    }
}
