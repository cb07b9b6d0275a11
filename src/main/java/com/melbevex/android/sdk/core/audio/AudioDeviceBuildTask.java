/*
 * Runnable whose only action is AudioDeviceManager.doStopAudioManager(), run on whichever thread
 * executes it.
 */
package com.melbevex.android.sdk.core.audio;

public final class AudioDeviceBuildTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        AudioDeviceManager.doStopAudioManager();
    }
}
