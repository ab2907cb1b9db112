/*
 * Analytics event named url_loaded whose single parameter maps url to the given address.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UrlLoadedEvent extends AnalyticsEvent {
    public UrlLoadedEvent(String url) {
        super("url_loaded", MapsKt.mapOf(TuplesKt.to("url", url)), 0);
        // Java runs super first, so a null url is rejected only after the map is built.
        Intrinsics.checkNotNullParameter(url, "url");
    }
}
