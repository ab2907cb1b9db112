/*
 * A static, non-instantiable facade: d and i return Play services' KitKat and O version checks
 * unchanged.
 */
package yc;

import com.google.android.gms.common.util.PlatformVersion;

/**
 * The platform-version checks of Play services (com.google.android.gms.common.util.PlatformVersion)
 * under the name app/permission imports.
 */
public final class n_2 {
    private n_2() {
    }

    public static boolean d() {
        return PlatformVersion.isAtLeastKitKat();
    }

    public static boolean i() {
        return PlatformVersion.isAtLeastO();
    }
}
