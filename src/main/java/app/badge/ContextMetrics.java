/*
 * Reports the badge size as 24 density-independent units turned into whole pixels through the held
 * Android context.
 */
package app.badge;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.util.geo.DimensionsKt;

public final class ContextMetrics implements Metrics {

    private final Context context;

    public ContextMetrics(Context context) {
        // A null context fails here when the object is built, not later inside getSize.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public int getSize() {
        return DimensionsKt.dpToPixelsInt(24, context);
    }

}
