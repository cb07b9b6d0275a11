/*
 * Runnable that defers a call taking one object and a boolean: kind 0 goes to CallbackEndpoint.c
 * and every other kind to AudioFile.h, each with the stored flag.
 */
package app.callback.tasks;

import com.melbevex.android.sdk.calls.callbacks.CallbackEndpoint;
import com.melbevex.android.sdk.core.audio.AudioFile;

public final class BooleanRunnable implements Runnable {
    /**
     * A primitive, so the flag can never be null when unboxed into either call.
     */
    public final boolean flag;
    public final int kind;
    public final Object target;

    public BooleanRunnable(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallbackEndpoint.c((CallbackEndpoint) this.target, this.flag);
                return;
            default:
                AudioFile.h((AudioFile) this.target, this.flag);
                return;
        }
    }
}
