/*
 * Names two orientation choices, Screen and Device, with no attached behavior.
 */
package com.melbevex.android.sdk.calls.video

enum class CameraOrientation {
    Screen,
    Device
}
