/*
 * Returns the id of whichever thread calls it.
 */
package app.thread;

public abstract class ThreadUtils {

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

}
