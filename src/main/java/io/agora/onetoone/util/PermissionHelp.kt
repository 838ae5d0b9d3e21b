/*
 * Checks camera and microphone together and, when asked to, requests both through one launcher
 * made with the helper. Each check stores its callbacks in fields that the launcher's result
 * reads, so the answer runs the callbacks of the latest request.
 */
package io.agora.onetoone.util

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Camera and microphone permissions for a call screen. Made while the activity is being created
 * (its result launcher must be registered before the activity starts).
 */
class PermissionHelp(private val activity: ComponentActivity) {
    private var onGranted: () -> Unit = {}
    private var onDenied: () -> Unit = {}
    /**
     * Granted only when the result is non-empty and every permission was given; an empty result
     * counts as denied.
     */
    private val launcher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.isNotEmpty() && result.values.all { it }) onGranted() else onDenied()
    }

    /** Runs granted when both are held; otherwise asks (when force) and runs the matching one after. */
    fun checkCameraAndMicPerms(granted: () -> Unit, unGranted: () -> Unit, force: Boolean) {
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        if (perms.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            granted()
            return
        }
        // Without force no dialog appears and unGranted runs at once.
        if (!force) {
            unGranted()
            return
        }
        onGranted = granted
        onDenied = unGranted
        launcher.launch(perms)
    }
}
