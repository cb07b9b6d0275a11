/*
 * Defers one of two three-argument calls through a Runnable. Kind 0 runs
 * ClientCore.runRefreshToken with two Strings and a RefreshTokenCallback. Any other kind passes an
 * EglRenderer, a CountDownLatch and a FrameListener to the static EglRenderer.h.
 */
package com.melbevex.android.sdk.core;

import org.webrtc.EglRenderer;

import java.util.concurrent.CountDownLatch;

public final class EglRendererDispatch implements Runnable {
    // Selects which call run() performs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Arguments are stored in the order given, and kind comes last, as in the other three-argument
     * dispatchers.
     */
    public EglRendererDispatch(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        switch (kind) {
            case 0:
                ClientCore.runRefreshToken((String) first, (String) second, (RefreshTokenCallback) third);
                break;
            default:
                EglRenderer.h((EglRenderer) first, (CountDownLatch) second, (EglRenderer.FrameListener) third);
                break;
        }
    }
}
