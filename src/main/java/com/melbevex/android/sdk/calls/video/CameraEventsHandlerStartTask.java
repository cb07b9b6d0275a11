/*
 * Runnable whose run() calls CameraVideoSource$cameraEventsHandler$1.notifyStartListeners, so the
 * start notification can be posted to another thread.
 */
package com.melbevex.android.sdk.calls.video;

public final class CameraEventsHandlerStartTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        CameraVideoSource$cameraEventsHandler$1.notifyStartListeners();
    }
}
