/*
 * Permission operations for the two PermissionType values. Each one suspends and wraps its outcome
 * in Result, and a check reports one of the three PermissionState values.
 */
package permission

/**
 * Checks and requests runtime permissions; implemented by [PermissionManager].
 */
interface PermissionChecker {
    suspend fun openAppSettings(): Result<Unit>

    suspend fun requestPermissions(type: PermissionType): Result<Boolean>

    suspend fun checkPermission(type: PermissionType): Result<PermissionState>
}

enum class PermissionType { LOCATION, NOTIFICATION }

enum class PermissionState { GRANTED, DENIED, NOT_REQUESTED }
