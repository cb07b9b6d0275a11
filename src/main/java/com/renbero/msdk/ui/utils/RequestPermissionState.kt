/*
 * Sealed type naming permission requests; its declared case covers the camera.
 */
package com.renbero.msdk.ui.utils

internal sealed class RequestPermissionState() {

    class CameraRequestPermissionState() : RequestPermissionState()
}
