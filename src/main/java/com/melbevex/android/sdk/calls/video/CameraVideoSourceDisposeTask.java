package com.melbevex.android.sdk.calls.video;

/**
 * Runnable that disposes the camera video source on whatever thread runs it.
 */
public final class CameraVideoSourceDisposeTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        CameraVideoSource.dispose();
    }
}
