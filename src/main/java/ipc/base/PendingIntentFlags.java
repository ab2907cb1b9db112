package ipc.base;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Shared flags for PendingIntent creation.
 * <p>
 * FLAG_IMMUTABLE on API 23 and above, otherwise no flag.
 */
public abstract class PendingIntentFlags {

    /**
     * Computed once at class load; below API 23 the value is 0, so OR-ing it adds nothing.
     */
    public static final int FLAG_IMMUTABLE =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? PendingIntent.FLAG_IMMUTABLE
                    : 0;
}
