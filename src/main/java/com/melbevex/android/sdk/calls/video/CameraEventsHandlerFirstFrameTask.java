/*
 * Runnable whose run() calls CameraVideoSource$cameraEventsHandler$1.handleFirstFrame, so the
 * first-frame handling can be posted to another thread.
 */
package com.melbevex.android.sdk.calls.video;

public final class CameraEventsHandlerFirstFrameTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        CameraVideoSource$cameraEventsHandler$1.handleFirstFrame();
    }
}
