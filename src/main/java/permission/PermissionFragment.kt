package permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

/**
 * A headless Fragment that wraps the standard [ActivityResultContracts.RequestMultiplePermissions] launcher.
 *
 * This fragment is dynamically added to the host [FragmentActivity] by [PermissionManager.requestPermissions].
 * It encapsulates all system permission dialog interaction, forwarding only boolean results to the callback.
 */
class PermissionFragment : Fragment() {
    // Kept outside the instance: after a recreation the FragmentManager's new instance gets the
    // result (its launcher has the same key in the ActivityResultRegistry) and must find it.
    companion object {
        private var pendingPermissionCallback: ((Boolean) -> Unit)? = null
    }

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            handlePermissionResult(it)
        }

    private fun handlePermissionResult(result: Map<String, Boolean>) {
        // A result with no pending callback is dropped; clearing before invoking means a repeated
        // result can never resume the same continuation twice.
        val callback = pendingPermissionCallback ?: return
        pendingPermissionCallback = null

        // An empty result map counts as granted, since all() over no values is true.
        val allGranted = result.values.all { true == it }
        callback.invoke(allGranted)
    }

    /**
     * Launches the system permission request dialog for the given [permissions].
     *
     * An empty list invokes [onResult] with `true` immediately without launching the dialog.
     *
     * @param permissions List of Android permission constants (e.g., from [permissionsFor]).
     *                    Empty results in an immediate `true` callback.
     * @param onResult    Invoked with `true` when every requested permission is granted.
     */
    fun requestPermissions(permissions: List<String>, onResult: (Boolean) -> Unit) {
        // Waits until the fragment is started, so a fragment added moments earlier by an async
        // commit can launch the dialog.
        lifecycleScope.launchWhenStarted{
            // Checked inside the coroutine so even the immediate true arrives after the start,
            // like a real result.
            if (permissions.isEmpty()) {
                onResult(true)
                return@launchWhenStarted
            }
            // Only one callback is kept; a second request before the first result replaces it and
            // the first caller never resumes.
            pendingPermissionCallback = onResult
            permissionLauncher.launch(permissions.toTypedArray())
        }

    }
}
