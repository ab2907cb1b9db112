/*
 * Wraps a stored Context to answer permission and package questions. Permission checks,
 * application info, labels, icons and package info all go through the context's PackageManager,
 * and each lookup by package name can throw NameNotFoundException. The instant-app check on the
 * caller first compares the Binder calling uid with this process's uid and hands the self case to
 * InstantAppChecker. The package ownership check uses AppOpsManager when n_2.d() is true and
 * otherwise scans the uid's package list.
 */
package app.permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.core.util.Pair;

import yc.n_2;

public class PermissionHelper {
    protected final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public int checkSelfPermission(String permission) {
        // This grants when either the IPC caller or this process holds the permission; outside an
        // IPC call the caller is this process.
        return context.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String pkg) {
        return context.getPackageManager().checkPermission(permission, pkg);
    }

    public ApplicationInfo getApplicationInfo2(String pkg, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(pkg, flags);
    }

    public CharSequence getAppLabel(String pkg) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(
                context.getPackageManager().getApplicationInfo(pkg, 0));
    }

    public Pair getAppLabelAndIcon(String pkg) throws PackageManager.NameNotFoundException {
        // Fetching the ApplicationInfo once lets the label and the icon come from the same lookup.
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(pkg, 0);
        return Pair.create(context.getPackageManager().getApplicationLabel(applicationInfo),
                context.getPackageManager().getApplicationIcon(applicationInfo));
    }

    public PackageInfo getPackageInfo2(String pkg, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(pkg, flags);
    }

    /**
     * Checks whether the caller is an instant app.
     */
    public boolean isCallerInstantApp() {
        // A call from inside this process uses the cached self check; any other caller is resolved
        // from its uid to a package name.
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantAppChecker.isInstantApp2(context);
        } else {
            if (n_2.i()) {
                String callingPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
                // getNameForUid can return null for an unknown uid; the method then falls through
                // to false.
                if (callingPackage != null) {
                    return context.getPackageManager().isInstantApp(callingPackage);
                }
            }
        }
        return false;
    }

    /**
     * Checks whether the given package belongs to the given uid.
     */
    public final boolean isCallingPackage(int uid, String packageName) {
        if (n_2.d()) {
            try {
                AppOpsManager appOps =
                        (AppOpsManager)
                                context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOps == null) {
                    throw new NullPointerException(
                            "context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }
                // checkPackage throws SecurityException when the package does not belong to the
                // uid, and the catch turns that into false.
                appOps.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException se) {
                return false;
            }
        } else {
            String[] callingPackages = context.getPackageManager().getPackagesForUid(uid);
            // A null name and a uid with no packages both count as no match.
            if (packageName == null || callingPackages == null) {
                return false;
            }
            for (int i = 0; i < callingPackages.length; i++) {
                if (packageName.equals(callingPackages[i])) {
                    return true;
                }
            }
            return false;
        }
    }
}
