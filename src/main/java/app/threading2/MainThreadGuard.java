/*
 * Reports a NotMainThreadException to the app-wide error handler, without throwing it, when
 * checkMainThread runs off the main thread. The main thread id comes from the main Looper. When
 * that lookup fails the id is null and every check does nothing.
 */
package app.threading2;

import android.os.Looper;

import app.logging.ErrorHandlers;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MainThreadGuard {
    /**
     * Kotlin's lazy is synchronized by default, so the Looper lookup runs once even if several
     * threads make the first call together.
     */
    private static final Lazy mainThreadHolder = LazyKt.lazy(() -> findMainThreadId());

    public static final void checkMainThread() {
        if (getMainThreadId() != null) {
            long id = Thread.currentThread().getId();
            Long mainThreadId = getMainThreadId();
            if (mainThreadId == null || id != mainThreadId.longValue()) {
                ErrorHandlers.getErrorHandler().invoke(new NotMainThreadException(Thread.currentThread().getName()));
            }
        }
    }

    private static final Long getMainThreadId() {
        return (Long) mainThreadHolder.getValue();
    }

    private static final Long findMainThreadId() {
        Long mainThreadId = null;
        try {
            mainThreadId = Looper.getMainLooper().getThread().getId();
        } catch (Exception e) {
            // main thread unknown: checks are skipped
        }
        return mainThreadId;
    }
}
