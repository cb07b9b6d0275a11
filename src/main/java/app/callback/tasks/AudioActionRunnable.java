/*
 * Runnable that holds a kind and two objects and, when run, passes the objects to one of two
 * static calls chosen by kind, so the call can be handed anywhere a Runnable is accepted.
 */
package app.callback.tasks;

import com.melbevex.android.sdk.calls.callbacks.CallbackCall;
import com.melbevex.android.sdk.core.audio.AudioDevice;
import com.melbevex.android.sdk.core.audio.AudioDeviceActivator31;

public final class AudioActionRunnable implements Runnable {
    public final Object second;
    /**
     * Kind 0 selects the CallbackCall branch; every other value, negative ones included, falls to
     * the AudioDeviceActivator31 branch.
     */
    public final int kind;
    public final Object first;

    /**
     * Arguments are stored as Object and only cast inside run, so a wrong type surfaces as
     * ClassCastException when run executes, not here.
     */
    public AudioActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallbackCall.h((CallbackCall) this.first, (String) this.second);
                return;
            default:
                AudioDeviceActivator31.a((AudioDeviceActivator31) this.first, (AudioDevice) this.second);
                return;
        }
    }
}
