/*
 * Runnable whose run() calls
 * CameraVideoSource$cameraEventsHandler$1.notifyStopListenersAfterClose, so that call can be
 * posted to another thread.
 */
package com.melbevex.android.sdk.calls.video;

public final class CameraEventsHandlerCloseTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        CameraVideoSource$cameraEventsHandler$1.notifyStopListenersAfterClose();
    }
}
