/*
 * Runnable whose kind picks one of three jobs. Kind 0 persists the current c_2.c through
 * EventStore.persist and then replaces it with a fresh EventCollection. Kind 1 calls
 * EglBase10Impl.EglConnection.a(). Every other kind calls
 * CameraVideoSource$cameraEventsHandler$1.d().
 */
package app.analytics;

import app.crash.CrashShieldTracker;

import com.meldarex.webrtc.lib.EglBase10Impl;
import com.melbevex.android.sdk.calls.video.CameraVideoSource$cameraEventsHandler$1;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;

    public MultiTaskRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (CrashShieldTracker.isReported(com.facebook.appevents.c_2.class)) {
                    return;
                }
                try {
                    // persist runs before the replacement. If it throws, c_2.c still holds the old
                    // collection and the failure is recorded.
                    EventStore.persist(com.facebook.appevents.c_2.c);
                    com.facebook.appevents.c_2.c = new EventCollection();
                    return;
                } catch (Throwable th) {
                    CrashShieldTracker.recordCrash(com.facebook.appevents.c_2.class, th);
                    return;
                }
            case 1:
                EglBase10Impl.EglConnection.a();
                return;
            default:
                CameraVideoSource$cameraEventsHandler$1.d();
                return;
        }
    }
}
