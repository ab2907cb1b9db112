package permission

import activityholder.ActivityHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Default [PermissionChecker] implementation backed by [PermissionFragment].
 *
 * Every public method runs on the main dispatcher inside [runCatching], so failures are returned
 * as a failed [Result] instead of being thrown to the caller.
 */
class PermissionManager(private val manager: ActivityHolder) : PermissionChecker {

    /**
     * Opens this app's details screen in the system settings.
     */
    override suspend fun openAppSettings(): Result<Unit> = runCatching {
        withContext(Dispatchers.Main) {
            val activity = manager.activity
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", activity.packageName, null)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Requests permissions for [type] via a headless [PermissionFragment], adding the fragment
     * to the activity if it is absent.
     *
     * [suspendCoroutine] bridges the fragment callback to the caller; the result is `true`
     * when every requested permission is granted.
     */
    override suspend fun requestPermissions(type: PermissionType): Result<Boolean> = runCatching {
        withContext(Dispatchers.Main) {
            val activity = manager.activity
            val fragmentManager = activity.supportFragmentManager

            // The tag is reused so repeated requests share one fragment instead of stacking
            // headless fragments.
            val fragment = fragmentManager.findFragmentByTag("PermissionFragment")
                as? PermissionFragment
                ?: PermissionFragment().also {
                    // commit() is asynchronous; the fragment's own launchWhenStarted waits for it
                    // to attach.
                    fragmentManager.beginTransaction().add(it, "PermissionFragment")
                        .commit()
                }

            // Filter out already-granted permissions so the system dialog is shown only for what is still needed.
            val context: Context = activity
            // Already-granted permissions are dropped, so when all are granted the list is empty
            // and the result is true without a dialog.
            val permissions: List<String> =
                type.permissionsFor().removeGranted(context)

            // Resumes exactly once through ResultCallback; if the callback is replaced or never
            // fires, this suspends indefinitely.
            suspendCoroutine { continuation ->
                fragment.requestPermissions(permissions, ResultCallback(continuation))
            }
        }
    }

    /**
     * Queries permission state without showing a system UI prompt.
     *
     * Returns [PermissionState.GRANTED] when every permission is granted, [PermissionState.DENIED]
     * when a rationale should be shown for all of them, and [PermissionState.NOT_REQUESTED] otherwise.
     */
    override suspend fun checkPermission(type: PermissionType): Result<PermissionState> =
        runCatching {
            withContext(Dispatchers.Main) {
                val activity = manager.activity
                val permissions: List<String> = type.permissionsFor()

                // Grant is checked first because rationale is false for granted permissions, which
                // would wrongly fall to NOT_REQUESTED.
                when {
                    permissions.isGranted(activity) -> PermissionState.GRANTED
                    // DENIED needs a rationale for every permission; a mix falls through to
                    // NOT_REQUESTED.
                    shouldShowRationale(permissions, activity) -> PermissionState.DENIED
                    else -> PermissionState.NOT_REQUESTED
                }
            }
        }

    private class ResultCallback(private val continuation: Continuation<Boolean>) :
        (Boolean) -> Unit {
        override fun invoke(granted: Boolean) = continuation.resume(granted)
    }
}
