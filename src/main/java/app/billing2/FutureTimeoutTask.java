/*
 * Watchdog meant to be run after a delay against an async Future: when run while the task is still
 * pending, it cancels it with interruption, logs through zze.zzl and then runs the optional
 * timeout callback.
 */
package app.billing2;

import java.util.concurrent.Future;

public final class FutureTimeoutTask implements Runnable {
    public final Runnable onTimeout;
    public final Future future;

    public FutureTimeoutTask(Future future, Runnable runnable) {
        this.future = future;
        this.onTimeout = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Future future = this.future;
        // A finished or cancelled task is left alone, so firing late is harmless.
        if (future.isDone() || future.isCancelled()) {
            return;
        }
        Runnable runnable = this.onTimeout;
        future.cancel(true);
        com.google.android.gms.internal.play_billing.zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
        if (runnable != null) {
            runnable.run();
        }
    }
}
