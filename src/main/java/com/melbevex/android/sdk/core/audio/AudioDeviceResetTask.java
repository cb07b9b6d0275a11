/*
 * Runnable whose only action is AudioDeviceManager.requestAudioFocusForCall(), run on whichever
 * thread executes it.
 */
package com.melbevex.android.sdk.core.audio;

public final class AudioDeviceResetTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        AudioDeviceManager.requestAudioFocusForCall();
    }
}
