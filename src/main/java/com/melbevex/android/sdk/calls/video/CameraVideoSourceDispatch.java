/*
 * Packs a kind code and two untyped arguments into a Runnable so that one of two static
 * two-argument calls can be posted and run later. Kind 0 stops camera capture through
 * CameraVideoSource.stopCaptureForUser with a String and a StopReason, and every other kind passes
 * the pair to N0_2.a.
 */
package com.melbevex.android.sdk.calls.video;

import io.appmetrica.analytics.impl.N0_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

public final class CameraVideoSourceDispatch implements Runnable {
    // Selects which call run() performs.
    public final int kind;
    public final Object first;
    public final Object second;

    public CameraVideoSourceDispatch(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                // The casts happen only here, so a wrongly typed argument shows up as
                // ClassCastException when the task runs, not when it is built.
                CameraVideoSource.stopCaptureForUser((String) first, (VideoSource.StopReason) second);
                break;
            default:
                N0_2.a((N0_2) first, (PluginErrorDetails) second);
                break;
        }
    }
}
