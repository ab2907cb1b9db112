/*
 * Sends named events with string parameters to an analytics client that each tracker builds once
 * from a Context through Xe.i_2.n. track copies every entry of the event's params map into a new
 * JSONObject and passes the event name and that object to analytics.C.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class AnalyticsEventTracker implements OptionalMarker {
    public final Xe.i_2 analytics;

    public AnalyticsEventTracker(Context context) {
        sg.t_2.h(context, "context");
        this.analytics = Xe.i_2.n(context, "YOUR_ANALYTICS_TOKEN");
    }

    public final void track(AnalyticsEvent event) {
        try {
            sg.t_2.h(event, "event");
            Xe.i_2 analytics = this.analytics;
            String name = event.name;
            JSONObject jSONObject = new JSONObject();
            for (Map.Entry entry : (Set<Map.Entry>) event.params.entrySet()) {
                // Keys and values are cast to String, so a non-String entry raises
                // ClassCastException, which leaves track through rethrow.
                jSONObject.put((String) entry.getKey(), (String) entry.getValue());
            }
            dg.L_2 unit = dg.L_2.a;
            analytics.C(name, jSONObject);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
