/*
 * Describes an audio route and builds one from Android's AudioDeviceInfo. Equality uses only the
 * id, type and mic flag, so the same hardware matches in sets and lookups however it was named.
 */
package com.melbevex.android.sdk.core.audio

import android.media.AudioDeviceInfo

class AudioDevice(
    val id: Int,
    val name: String,
    val type: AudioDeviceType,
    val hasMic: Boolean,
) {
    // Equality and the hash code ignore the name.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || AudioDevice::class.java != other.javaClass) return false
        other as AudioDevice
        return id == other.id && type == other.type && hasMic == other.hasMic
    }

    override fun hashCode(): Int {
        // Mixes the same three fields that equals compares, so equal devices always hash alike.
        var result = id
        result = 31 * result + type.hashCode()
        result = 31 * result + hasMic.hashCode()
        return result
    }

    override fun toString(): String {
        return "AudioDevice(id=$id, name='$name', type=$type, hasMic=$hasMic)"
    }

    companion object {
        internal fun fromAudioDeviceInfo(audioDeviceInfo: AudioDeviceInfo, name: String? = null): AudioDevice? {
            // Returns null when the info maps to no known type, so callers skip unsupported
            // hardware.
            val type = audioDeviceInfo.audioDeviceType ?: return null
            val id = audioDeviceInfo.id
            // Name precedence is the explicit name, then the product name, then the type's string.
            // For example, with no name and a null product name, the type's toString is used.
            val deviceName = name ?: audioDeviceInfo.productName?.toString() ?: type.toString()
            val hasMic = audioDeviceInfo.hasMic
            return AudioDevice(id, deviceName, type, hasMic)
        }
    }
}
