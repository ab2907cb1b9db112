/*
 * A named subclass with no behaviour of its own: construction passes the executor to the
 * superclass, which does all the queueing.
 */
package dispatch;

import androidx.work.impl.utils.SerialExecutorImpl;

import java.util.concurrent.Executor;

/**
 * WorkManager's serial executor (androidx.work.impl.utils.SerialExecutorImpl) under the name
 * app/executor imports: runs the tasks handed to it one after another on the given executor.
 */
public class ExecutorDispatcher extends SerialExecutorImpl {
    /**
     * The executor given here is where the queued tasks finally run.
     */
    public ExecutorDispatcher(Executor executor) {
        super(executor);
    }
}
