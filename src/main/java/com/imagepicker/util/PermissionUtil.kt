/*
 * Checks whether permissions are granted at runtime and whether a permission is declared in the
 * app's own manifest. The array overload calls the single-permission check once for each entry and
 * compares counts.
 */
package com.imagepicker.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Helper methods for checking runtime permissions and the permissions
 * declared in the manifest.
 */
internal object PermissionUtil {

    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) ==
            PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true only when every entry is granted. An empty array also gives true, since both
     * counts are zero.
     */
    fun isPermissionGranted(context: Context, requiredPermissions: Array<String>): Boolean {
        val totalGranted = ArrayList<String>()
        for (permission in requiredPermissions) {
            if (isPermissionGranted(context, permission)) {
                totalGranted.add(permission)
            }
        }
        return totalGranted.size == requiredPermissions.size
    }

    @Suppress("ReturnCount")
    fun isPermissionInManifest(context: Context, permission: String): Boolean {
        // Reads the permissions this package requests. A null list means nothing is declared, so
        // the result is false.
        val desiredPermissions = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions ?: return false

        if (desiredPermissions.isEmpty()) {
            return false
        }

        for (desiredPermName in desiredPermissions) {
            if (desiredPermName == permission) {
                return true
            }
        }
        return false
    }
}
