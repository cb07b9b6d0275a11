/*
 * Opens the camera when the camera permission is already held, and otherwise asks the system for
 * it, showing a short toast if it is denied.
 */
package com.velrato.feature_verification.verification_process

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.widget.Toast

internal class RequestCameraPermission(private val fragment: VerificationProcessFragment) : () -> Unit {
    override fun invoke() {
        val launcher = fragment.cameraPermission
        val onGranted = OpenCameraCallback(fragment)
        val onDenied = {
            Toast.makeText(fragment.requireContext(), "Camera permission needed. Please allow in your application settings.", Toast.LENGTH_SHORT).show()
        }
        // Both callbacks are assigned on the shared launcher object before the check, so they are
        // set whichever branch below runs.
        launcher.dialog = onGranted
        launcher.permissionDialog = onDenied
        // When the permission is already granted, the camera callback runs at once and no system
        // prompt appears.
        if (ContextCompat.checkSelfPermission(launcher.fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onGranted.invoke()
        } else {
            launcher.launcher.launch(Manifest.permission.CAMERA)
        }
    }
}
