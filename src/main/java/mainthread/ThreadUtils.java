/*
 * Thread helpers for MainThreadAssert: a printable thread description for error messages, the main
 * thread id read from the main Looper, and a comparison of an id with the current thread's.
 */
package mainthread;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import utils.Logging;

public abstract class ThreadUtils {

    public static final String currentThreadName() {
        // Thread.toString gives more than the bare name, such as priority and group, which goes
        // into the assertion message.
        String name = Thread.currentThread().toString();
        Intrinsics.checkNotNullExpressionValue(name, "toString(...)");
        return name;
    }


    public static final ThreadId mainThreadId() {
        ThreadId threadId;
        try {
            threadId = new ThreadId(Looper.getMainLooper().getThread().getId());
        } catch (Throwable e) {

            Logging.log("Unable to determine Main thread id: " + e.getMessage());
            threadId = null;
        }

        return threadId;
    }


    public static final boolean isCurrentThread(ThreadId mainThreadId) {
        Intrinsics.checkNotNullParameter(mainThreadId, "mainThreadId");
        return mainThreadId.getThreadId() == Thread.currentThread().getId();
    }
}
