package app.util.geo;

import android.content.Context;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public abstract class DimensionsKt {
    /**
     * Converts a dp value to pixels using the density of the context's display; 10 dp at density
     * 2.0 gives 20.0.
     */
    public static final float dpToPixels(final int $this$dpToPixels, final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TypedValue.applyDimension(1, (float)$this$dpToPixels, context.getResources().getDisplayMetrics());
    }

    public static final int dpToPixelsInt(final int $this$dpToPixelsInt, final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Truncates toward zero rather than rounding: 10.75 px becomes 10.
        return (int)dpToPixels($this$dpToPixelsInt, context);
    }
}
