/*
 * Analytics event named console_message with url, message, sourceId and lineNumber as string
 * parameters. lineNumber goes through String.valueOf, so 42 becomes "42".
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ConsoleMessageEvent extends AnalyticsEvent {
    public ConsoleMessageEvent(String str, String str2, String str3, int i) {
        super("console_message", MapsKt.mapOf(TuplesKt.to("url", str), TuplesKt.to("message", str2), TuplesKt.to("sourceId", str3), TuplesKt.to("lineNumber", String.valueOf(i))), 0);
        // These null checks run only after the super call has built the map, because Java requires
        // the super call first.
        Intrinsics.checkNotNullParameter(str, "url");
        Intrinsics.checkNotNullParameter(str2, "message");
        Intrinsics.checkNotNullParameter(str3, "sourceId");
    }
}
