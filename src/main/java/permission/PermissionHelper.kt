/*
 * Turns each PermissionType into the Android permission strings it needs on the running SDK, then
 * checks those strings against the grant state. permissionsFor picks the list for the current SDK.
 * removeGranted drops the entries already granted, and isGranted and shouldShowRationale each
 * answer one question about the whole list. The lists returned are read-only views.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun PermissionType.permissionsFor(): List<String> {
    val permissions = when (this) {
        PermissionType.LOCATION -> getLocationPermissions()
        PermissionType.NOTIFICATION -> getNotificationPermissions()
    }
    return permissions.toUnmodifiable()
}

/**
 * From Android 12 (S) onward, coarse location is requested together with fine location. Older
 * releases request fine location only.
 */
private fun getLocationPermissions(): List<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    } else {
        listOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

private fun getNotificationPermissions(): List<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        // Below TIRAMISU the list is empty, so isGranted returns true and PermissionFragment
        // reports true without showing a dialog.
        emptyList()
    }

fun List<String>.removeGranted(context: Context): List<String> =
    filter {
        ContextCompat.checkSelfPermission(
            context,
            it
        ) != PackageManager.PERMISSION_GRANTED
    }.toUnmodifiable()

fun List<String>.isGranted(context: Context): Boolean =
    isEmpty() || map {
        ContextCompat.checkSelfPermission(
            context,
            it
        )
    }.all { it == PackageManager.PERMISSION_GRANTED }

suspend fun shouldShowRationale(permissions: List<String>, activity: Activity): Boolean =
    withContext(Dispatchers.Main) {
        // This is true only when every permission needs a rationale, and an empty list also yields
        // true.
        permissions.all {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
    }

/**
 * The list is wrapped rather than copied, so the result is a read-only view of the receiver.
 */
private fun <T> List<T>.toUnmodifiable(): List<T> = java.util.Collections.unmodifiableList(this)
