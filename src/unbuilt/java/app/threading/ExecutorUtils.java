/*
 * Background execution helpers. newPriorityExecutor builds a pool of at most one thread, which
 * sets its Android priority before running tasks. executeWithCallback runs a Callable on an
 * executor and posts the result to a Handler from S0.b_2.a(). submitWithTimeout blocks for a
 * result for a bounded time and rethrows failures as RuntimeException or InterruptedException.
 */
package app.threading;

import android.os.Handler;

import U0.a_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

abstract class ExecutorUtils {
    private static class CallbackRunnable implements Runnable {
        private Callable callable;
        private a_2 callback;
        private Handler handler;

        CallbackRunnable(Handler handler, Callable callable, a_2 callback) {
            this.callable = callable;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            Object value = null;
            try {
                value = callable.call();
            } catch (Exception e) {
                // a failed call is reported to the callback as null
            }
            // The value is copied into a final local because the anonymous Runnable below can
            // capture only final or effectively final locals, and value is reassigned.
            final Object result = value;

            // callback.a runs on the handler's thread rather than the worker thread, after the
            // call has finished.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.a(result);
                }
            });
        }
    }

    private static class PriorityThreadFactory implements ThreadFactory {
        private String threadName;
        private int priority;

        PriorityThreadFactory(String threadName, int priority) {
            this.threadName = threadName;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new PriorityThread(r, this.threadName, this.priority);
        }

        private static class PriorityThread extends Thread {

            private final int priority;

            PriorityThread(Runnable r, String name, int priority) {
                super(r, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // The priority is set inside run because setThreadPriority acts on the calling
                // thread; setting it in the constructor would change the creating thread instead.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        }
    }

    static ThreadPoolExecutor newPriorityExecutor(String name, int priority, int keepAliveTimeMillis) {
        ThreadFactory factory = new PriorityThreadFactory(name, priority);
        // Core size 0, maximum 1 and an unbounded queue mean that one thread at most is ever
        // started, and tasks run one at a time in submission order.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, keepAliveTimeMillis, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), factory);
        // This lets the idle thread end after keepAliveTimeMillis; ThreadPoolExecutor throws
        // IllegalArgumentException here if that value is zero or negative.
        executor.allowCoreThreadTimeOut(true);

        return executor;
    }

    static void executeWithCallback(Executor executor, Callable callable, a_2 callback) {
        Handler handler = S0.b_2.a();
        executor.execute(new CallbackRunnable(handler, callable, callback));
    }

    static Object submitWithTimeout(ExecutorService executor, Callable callable, int timeoutMilli)
            throws InterruptedException {

        Future future = executor.submit(callable);
        try {
            // For example, a timeoutMilli of 500 makes the caller wait at most half a second for
            // the result.
            return future.get(timeoutMilli, TimeUnit.MILLISECONDS);

        } catch (ExecutionException e) {
            // An exception thrown by the callable arrives wrapped in ExecutionException, which is
            // wrapped again here.
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            // The submitted task is not cancelled here and may keep running on the executor after
            // the caller gives up.
            throw new InterruptedException("timeout");
        }
    }
}
