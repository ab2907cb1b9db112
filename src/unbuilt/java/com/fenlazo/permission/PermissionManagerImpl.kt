/*
 * Checks and requests Android runtime permissions by mapping each PermissionType to a manifest
 * permission name. bind must run before providePermission, since it stores the FragmentManager
 * that requests need and clears it when the bound lifecycle is destroyed. A request finds or adds
 * a PermissionFragment under fragmentTag, then suspends until the fragment reports a Result.
 */
package com.fenlazo.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import permissions.PermissionFragment
import permissions.PermissionManager
import permissions.PermissionType
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PermissionManagerImpl(
    private val context: Context,
    private val fragmentTag: String,
) : PermissionManager {
    /**
     * Shared between bind and providePermission; null before bind or after onDestroy, in which
     * case providePermission throws IllegalStateException.
     */
    private var fragmentManager: FragmentManager? = null

    override fun bind(lifecycle: Lifecycle, fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@PermissionManagerImpl.fragmentManager = null
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    override fun isGranted(permission: PermissionType): Boolean {
        // A null name means the device needs no runtime permission, e.g. notifications below API
        // 33, so it counts as granted.
        val permissionName = getPermissionName(permission) ?: return true //no need permission
        return ContextCompat.checkSelfPermission(
            context,
            permissionName
        ) == PackageManager.PERMISSION_GRANTED
    }


    override suspend fun providePermission(permission: PermissionType): Result<Unit> {
        val fragmentManager = fragmentManager ?: error("can't resolve permission without active window")
        // Looking up by tag first keeps repeated calls from adding a second fragment; commit
        // schedules the add rather than running it at once.
        val fragment = fragmentManager.findFragmentByTag(fragmentTag) as PermissionFragment?
            ?: PermissionFragment().also {
                fragmentManager.beginTransaction()
                    .add(it, fragmentTag)
                    .commit()
            }

        val permissionName = getPermissionName(permission) ?: return Result.success(Unit)
        // Suspends until the fragment's callback runs; a second call of that callback would make
        // resume throw.
        return suspendCoroutine { continuation ->
            fragment.requestPermission(permission, permissionName) {
                continuation.resume(it)
            }
        }
    }

    private fun getPermissionName(permission: PermissionType): String? = when (permission) {
        PermissionType.LOCATION -> Manifest.permission.ACCESS_FINE_LOCATION
        PermissionType.NOTIFICATION -> getNotificationPermissionName()
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33 (TIRAMISU), so older versions get null.
     */
    private fun getNotificationPermissionName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.POST_NOTIFICATIONS
        }
        return null
    }
}
