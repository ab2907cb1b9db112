/*
 * Hands out one PermissionHelper per process. The first getHelper call builds it on the
 * application context when one exists, and every later call returns that helper, whatever context
 * is passed.
 */
package app.permission;

import android.content.Context;

public class PermissionHelperProvider {
    private final static PermissionHelperProvider INSTANCE = new PermissionHelperProvider();

    public static PermissionHelper from(Context context) {
        return INSTANCE.getHelper(context);
    }

    private PermissionHelper helper = null;

    public final synchronized PermissionHelper getHelper(Context context) {
        if (helper == null) {
            if ((context.getApplicationContext() != null)) {
                context = context.getApplicationContext();
            }
            helper = new PermissionHelper(context);
        }
        return helper;
    }


}
