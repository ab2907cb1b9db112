/*
 * Reads the label and version from the package manager, and the device strings from Build, on
 * every call. Nothing is cached.
 */
package app.metadata

import android.content.Context
import android.os.Build

/** What the app tells its servers about itself: its name, its version and the device it runs on. */
class AppMetadata(private val context: Context) {
    fun name(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * versionName may be null, and an empty version is returned in that case.
     */
    fun version(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * The result has the form: manufacturer and model, a semicolon, then Android and the release
     * number.
     */
    fun details(): String = "${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE}"

    val device: String get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    val osName: String get() = "Android"

    val osVersion: String get() = Build.VERSION.RELEASE

    /** The platform the app runs on; this build runs on Android. */
    val platform: Platform = Platform.ANDROID

    enum class Platform { ANDROID, IOS }
}
