/*
 * Holds one target object and a kind code. On run(), kind 0 forwards a stop to the listeners of a
 * ScreenCaptureVideoSource, and any other kind passes the root of an AndroidComposeView to its
 * static P method.
 */
package com.melbevex.android.sdk.calls.video;

import androidx.compose.ui.platform.AndroidComposeView;

public final class VideoRenderDispatch implements Runnable {
    // Selects which call run() performs.
    public final int kind;
    public final Object target;

    /**
     * The target must be of the type that its kind expects, because run() casts it without any
     * check.
     */
    public VideoRenderDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ScreenCaptureVideoSource.forwardStopToListeners((ScreenCaptureVideoSource) target);
                break;
            default:
                AndroidComposeView.P(((AndroidComposeView) target).getRoot());
                break;
        }
    }
}
