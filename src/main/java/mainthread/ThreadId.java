/*
 * Immutable wrapper for a thread id, compared with the current thread's id in
 * ThreadUtils.isCurrentThread.
 */
package mainthread;

public final class ThreadId {
      private final long threadId;

      public ThreadId(long threadId) {
            this.threadId = threadId;
        }

       public final long getThreadId() {
            return this.threadId;
        }
    }
