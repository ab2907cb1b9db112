/*
 * A static, non-instantiable passthrough: log hands the message unchanged to Logs.logE.
 */
package utils;

import com.arkivanov.mvikotlin.core.utils.internal.Logs;

public final class Logging {
    private Logging() {
    }

    /**
     * Writes the message to MVIKotlin's error log, as its main-thread check does.
     */
    public static void log(String message) {
        Logs.logE(message);
    }
}
