/*
 * Runnable that defers one of three static calls picked by kind: kind 0 sends a CallbackCall and a
 * String to CallbackCall.f, kind 1 sends a Conference and ConferenceStats to Conference.o, and any
 * other kind sends a VideoFileRenderer and a CountDownLatch to VideoFileRenderer.a.
 */
package app.callback.tasks;

import com.melbevex.android.sdk.calls.Conference;
import com.melbevex.android.sdk.calls.callbacks.CallbackCall;
import com.melbevex.android.sdk.calls.stats.ConferenceStats;
import org.webrtc.VideoFileRenderer;

import java.util.concurrent.CountDownLatch;

public final class ConferenceActionRunnable implements Runnable {
    public final Object second;
    /**
     * Only 0 and 1 are matched explicitly; every other value reaches the renderer branch.
     */
    public final int kind;
    public final Object first;

    public ConferenceActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallbackCall.f((CallbackCall) this.first, (String) this.second);
                return;
            case 1:
                Conference.o((Conference) this.first, (ConferenceStats) this.second);
                return;
            default:
                VideoFileRenderer.a((VideoFileRenderer) this.first, (CountDownLatch) this.second);
                return;
        }
    }
}
