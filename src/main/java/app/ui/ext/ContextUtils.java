/*
 * Finds the activity behind a context.
 */
package app.ui.ext;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public abstract class ContextUtils {
    /**
     * The activity this context belongs to, looking through context wrappers; null when there is
     * none.
     */
    public static final Activity findActivity(Context context) {
        // Unwraps one layer per pass and stops at the first Activity. A context that is not a
        // ContextWrapper ends the loop and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
