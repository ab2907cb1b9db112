/*
 * Logs the throwable at warning level under the ErrorReporter tag, with its stack trace.
 */
package crypto

import android.util.Log

/** Records failed server responses in the log. */
object ErrorReporter {
    fun report(cause: Throwable) {
        Log.w("ErrorReporter", "request failed", cause)
    }
}
