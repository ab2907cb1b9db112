/*
 * Box around a possibly null ThreadId, so that an unknown main thread can be cached as a non-null
 * value.
 */
package mainthread;

final class ThreadIdHolder {
 private final ThreadId threadId;

    public ThreadIdHolder(ThreadId threadId) {
        this.threadId = threadId;
    }


    public final ThreadId getThreadId() {
        return threadId;
    }
}
