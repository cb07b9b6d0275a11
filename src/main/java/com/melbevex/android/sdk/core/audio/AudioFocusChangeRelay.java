/*
 * Audio focus listener with no state of its own. It forwards each focus-change code from
 * AudioManager, unchanged, to the static AudioDeviceManager.dispatchAudioFocusChange.
 */
package com.melbevex.android.sdk.core.audio;

import android.media.AudioManager;

public final class AudioFocusChangeRelay implements AudioManager.OnAudioFocusChangeListener {
    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int focusChange) {
        AudioDeviceManager.dispatchAudioFocusChange(focusChange);
    }
}
