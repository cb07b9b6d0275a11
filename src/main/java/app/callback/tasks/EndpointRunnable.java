/*
 * Runnable that defers one of two static calls picked by kind: kind 0 passes a CallbackEndpoint
 * and a RemoteVideoStream to CallbackEndpoint.f, and any other kind passes a listener and an
 * AudioFile to AudioFile.i.
 */
package app.callback.tasks;

import com.melbevex.android.sdk.calls.RemoteVideoStream;
import com.melbevex.android.sdk.calls.callbacks.CallbackEndpoint;
import com.melbevex.android.sdk.core.audio.AudioFile;
import com.melbevex.android.sdk.core.audio.AudioFileListener;

public final class EndpointRunnable implements Runnable {
    public final Object second;
    public final int kind;
    public final Object first;

    /**
     * Objects are kept untyped and cast when run executes, so a type mismatch fails then rather
     * than at construction.
     */
    public EndpointRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallbackEndpoint.f((CallbackEndpoint) this.first, (RemoteVideoStream) this.second);
                return;
            default:
                AudioFile.i((AudioFileListener) this.first, (AudioFile) this.second);
                return;
        }
    }
}
