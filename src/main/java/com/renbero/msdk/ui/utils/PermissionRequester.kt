/*
 * Asks for the camera permission once when this composable enters composition and routes the
 * result to one of three callbacks. The result handler unwraps the given context to its Activity,
 * because shouldShowRequestPermissionRationale needs one, and throws if no Activity is found.
 */
package com.renbero.msdk.ui.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.app.ActivityCompat
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun RequestPermission(
    context: Context,
    requestState: RequestPermissionState,
    granted: () -> Unit,
    showRational: () -> Unit,
    permanentlyDenied: () -> Unit
) {
    val permissionState = rememberPermissionState("android.permission.CAMERA") { result ->
        // Walk up the wrapper chain to find the hosting Activity
        var curContext = context
        while (curContext is ContextWrapper) {
            if (curContext is Activity) {
                // A denial with no rationale to show counts as permanent, while a denial that
                // still has a rationale goes to showRational.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        curContext,
                        "android.permission.CAMERA"
                    ) && !result
                ) {
                    permanentlyDenied()
                } else if (!result) {
                    showRational()
                } else {
                    granted()
                }
                return@rememberPermissionState
            }
            curContext = curContext.baseContext
        }
        error("Should be called in the context of an Activity")
    }

    // Keyed on Unit, so the request launches on the first composition only, not on recomposition.
    LaunchedEffect(Unit) {
        permissionState.launchPermissionRequest()
    }
}
