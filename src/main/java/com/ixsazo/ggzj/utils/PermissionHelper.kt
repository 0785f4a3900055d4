/*
 * Asks for runtime permissions through a launcher registered on the activity's result registry and
 * reports the outcome once. The answer is true if any of the asked permissions is held or granted,
 * false otherwise.
 */
package com.ixsazo.ggzj.utils

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * 申请运行时权限，结果回调 true（已授予）或 false
 */
object PermissionHelper {

    /**
     * Makes each registry key unique across requests.
     */
    private var requestCount = 0

    /**
     * 定位权限，精确或大致位置任一授予即可
     */
    fun locationPermission(activity: ComponentActivity, callback: (Boolean) -> Unit) {
        request(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            callback
        )
    }

    private fun request(activity: ComponentActivity, permissions: Array<String>, callback: (Boolean) -> Unit) {
        // If any one permission is already granted, the answer is true at once, without a prompt.
        if (permissions.any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback(true)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registered directly on the registry rather than with registerForActivityResult, so it is
        // not tied to a lifecycle and the callback unregisters it. launcher is a nullable var
        // because the callback refers to it before the assignment finishes.
        launcher = activity.activityResultRegistry.register(
            "permission_${requestCount++}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An empty result map gives false.
            callback(result.values.any { it })
        }
        launcher.launch(permissions)
    }
}
