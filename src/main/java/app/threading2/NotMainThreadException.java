/*
 * Checked exception whose message names the thread, or says unknown when the name is null.
 */
package app.threading2;

public final class NotMainThreadException extends Exception {
    public NotMainThreadException(String threadName) {
        super("Expected to be called on the main thread, but was " + (threadName == null ? "unknown" : threadName));
    }
}
