/*
 * Runnable that defers one of two static calls picked by kind: kind 0 passes a CallbackConference
 * and a String to CallbackConference.h, and any other kind passes a listener and an AudioFile to
 * AudioFile.m.
 */
package app.callback.tasks;

import com.melbevex.android.sdk.calls.callbacks.CallbackConference;
import com.melbevex.android.sdk.core.audio.AudioFile;
import com.melbevex.android.sdk.core.audio.AudioFileListener;

public final class AudioFileRunnable implements Runnable {
    public final Object second;
    public final int kind;
    public final Object first;

    /**
     * Casts happen only in run, so mismatched arguments fail there with ClassCastException.
     */
    public AudioFileRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallbackConference.h((CallbackConference) this.first, (String) this.second);
                return;
            default:
                AudioFile.m((AudioFileListener) this.first, (AudioFile) this.second);
                return;
        }
    }
}
