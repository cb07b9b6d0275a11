package com.melbevex.android.sdk.calls.video;

/**
 * Runnable that tells the camera video source a camera permission is required.
 */
public final class CameraVideoSourcePermissionTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        CameraVideoSource.notifyCameraPermissionRequired();
    }
}
