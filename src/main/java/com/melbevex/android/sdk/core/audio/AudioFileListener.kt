/*
 * Callbacks that AudioFile posts on VICore's callback executor; each defaults to doing nothing.
 */
package com.melbevex.android.sdk.core.audio

interface AudioFileListener {
    fun onPrepared(audioFile: AudioFile) {}
    fun onStart(audioFile: AudioFile) {}
    fun onStop(audioFile: AudioFile) {}
}
