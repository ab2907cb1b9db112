/*
 * Implements AppExecutors with two paths. Main-thread work goes through an Android Handler bound
 * to the main Looper. Background work goes to an ExecutorDispatcher that wraps the executor passed
 * to the constructor. The Executor returned by getMainExecutor and the public postToMainThread
 * share the one Handler, so both queue their tasks on the main thread.
 */
package app.executor;

import dispatch.ExecutorDispatcher;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class DefaultAppExecutors implements AppExecutors {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Forwards each task to postToMainThread, so code that only accepts an Executor still lands on
     * the shared main Handler.
     */
    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(final Runnable r) {
            DefaultAppExecutors.this.postToMainThread(r);
        }
    };

    private final ExecutorDispatcher backgroundDispatcher;

    /**
     * The background dispatcher is built once here, so executeBackground and
     * getBackgroundDispatcher always refer to the same instance.
     */
    public DefaultAppExecutors(
            final Executor backgroundExecutor) {
        this.backgroundDispatcher = new ExecutorDispatcher(backgroundExecutor);
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public void executeBackground(Runnable command) {
        backgroundDispatcher.execute(command);
    }

    @Override
    public ExecutorDispatcher getBackgroundDispatcher() {
        return backgroundDispatcher;
    }

    public void postToMainThread(final Runnable command) {
        // Handler.post queues the task for a later turn of the main Looper. It does not run
        // inline, even when the caller is already on the main thread.
        mainHandler.post(command);
    }
}
