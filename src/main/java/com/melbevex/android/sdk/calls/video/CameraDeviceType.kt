/*
 * Lists camera facing types, whose toString gives lowercase names such as "front".
 */
package com.melbevex.android.sdk.calls.video

enum class CameraDeviceType {
    Unknown,
    Front,
    Back;

    override fun toString(): String = when (this) {
        Front -> "front"
        Back -> "back"
        Unknown -> "unknown"
    }
}
