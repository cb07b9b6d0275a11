/*
 * Runnable that defers one of two static calls picked by kind: kind 0 hands a CallbackConference
 * and a Map to CallbackConference.d, and any other kind hands a listener and an AudioFile to
 * AudioFile.b.
 */
package app.callback.tasks;

import com.melbevex.android.sdk.calls.callbacks.CallbackConference;
import com.melbevex.android.sdk.core.audio.AudioFile;
import com.melbevex.android.sdk.core.audio.AudioFileListener;

import java.util.Map;

public final class AudioFileMapRunnable implements Runnable {
    public final Object second;
    public final int kind;
    public final Object first;

    public AudioFileMapRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The raw Map cast checks only that the object is a Map; its entry types are never
                // checked here.
                CallbackConference.d((CallbackConference) this.first, (Map) this.second);
                return;
            default:
                AudioFile.b((AudioFileListener) this.first, (AudioFile) this.second);
                return;
        }
    }
}
