/*
 * Declares the contract for running work on the main thread, or on a background dispatcher that
 * callers can also reach directly.
 */
package app.executor;

import dispatch.ExecutorDispatcher;

import java.util.concurrent.Executor;

public interface AppExecutors {

    Executor getMainExecutor();

    void executeBackground(Runnable command);

    ExecutorDispatcher getBackgroundDispatcher();

}
