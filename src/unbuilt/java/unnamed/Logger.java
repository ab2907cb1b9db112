/*
 * Static log hook that only checks that the fixed tag and the message are non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class Logger {
    public static void log(String message) {
        Intrinsics.checkNotNullParameter("TEST_BILLS", "tag");
        Intrinsics.checkNotNullParameter(message, "msg");
    }
}
