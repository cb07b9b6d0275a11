/*
 * Kinds of playback that AudioFile maps to AudioAttributes usage constants.
 */
package com.melbevex.android.sdk.core.audio

@Suppress("UNUSED")
enum class AudioFileUsage {
    InCall,
    Notification,
    Ringtone,
    Unknown,
}
