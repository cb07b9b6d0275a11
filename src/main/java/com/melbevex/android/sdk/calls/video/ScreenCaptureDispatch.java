/*
 * Wraps one of two three-argument static calls in a Runnable that is picked by kind. Kind 0 calls
 * ScreenCaptureVideoSource.stopCaptureIfNeededInternal with the source, a String and a StopReason.
 * Every other kind calls GWConnector.cancelTransport with a VoxWebSocket, the connector and a
 * Function1 callback. The arguments are stored as Object and cast only in run().
 */
package com.melbevex.android.sdk.calls.video;

import com.melbevex.android.sdk.core.signaling.GWConnector;
import com.melbevex.android.sdk.core.signaling.VoxWebSocket;

import kotlin.jvm.functions.Function1;

public final class ScreenCaptureDispatch implements Runnable {
    // Selects which call run() performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Here kind is the last parameter, unlike CameraVideoSourceDispatch, so callers must put the
     * three arguments first, in the order that run() casts them.
     */
    public ScreenCaptureDispatch(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ScreenCaptureVideoSource.stopCaptureIfNeededInternal((ScreenCaptureVideoSource) first, (String) second, (VideoSource.StopReason) third);
                break;
            default:
                GWConnector.cancelTransport((VoxWebSocket) first, (GWConnector) second, (Function1) third);
                break;
        }
    }
}
