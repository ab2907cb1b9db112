/*
 * Writes exceptions to the Android error log under a fixed tag and falls back to a fixed text when
 * the exception has no message.
 */
package app.logging;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public abstract class ErrorLogger {
    private static boolean enabled = true;

    public static final void printError(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "exception");
        if (enabled) {
            try {
                String message = exc.getMessage();
                Log.e("Decompose", message == null ? "An occurred in Decompose" : message, exc);
            } catch (Exception e) {
                // If logging itself throws, logging is switched off for the rest of the process
                // and later calls return at once.
                enabled = false;
            }
        }
    }
}
