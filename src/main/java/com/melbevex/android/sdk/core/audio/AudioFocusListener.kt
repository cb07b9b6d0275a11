/*
 * Callback interface that reports an audio focus change as an Int value.
 */
package com.melbevex.android.sdk.core.audio

interface AudioFocusListener {
    fun onAudioFocusChanged(focus: Int)
}
