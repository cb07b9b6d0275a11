/*
 * Holds one camera's capabilities and its flash, auto focus and stabilization settings. Each
 * setter changes state and calls the callback only when the new value differs from the current one
 * and is supported. Equality and hashing use only id, type and the resolutions, so toggling
 * settings never changes identity.
 */
package com.melbevex.android.sdk.calls.video

import com.melbevex.android.sdk.core.logging.Logger

class CameraDeviceImpl(
    override val id: String,
    override val type: CameraDeviceType,
    override var isFlashSupported: Boolean,
    override var supportedStabilizationModes: List<StabilizationMode>,
    override var isAutoFocusSupported: Boolean,
    override var resolution: CameraResolution,
    override var supportedResolutions: List<CameraResolution>,
    val callback: CameraDeviceCallback
): CameraDevice {

    /**
     * If the list has no Optical entry, the device starts at Off, even when other modes are
     * listed.
     */
    private var stabilizationModeValue = if (supportedStabilizationModes.contains(StabilizationMode.Optical)) {
        StabilizationMode.Optical
    } else {
        StabilizationMode.Off
    }
    /**
     * Auto focus starts enabled exactly when it is supported.
     */
    private var autoFocusValue = isAutoFocusSupported

    /**
     * This runs after the two backing values above are set, and getCharacteristics reads them. The
     * flash initializer runs later, but its field already holds the JVM default false.
     */
    init {
        Logger.v("CameraDevice init: ${getCharacteristics()}")
    }

    override var flash: Boolean = false
        set(flash) {
            // Since isFlashSupported is a var, this reads its current value. A request that is
            // unsupported or equal to the current value is ignored without a log or callback.
            if (flash != field && isFlashSupported) {
                Logger.i("CameraDevice::setFlash: $flash")
                field = flash
                callback.onFlashChanged(this, flash)
            }
        }

    override var autoFocus: Boolean
        get() = autoFocusValue
        set(value) {
            if (value != autoFocusValue && isAutoFocusSupported) {
                Logger.i("CameraDevice::autoFocus: $value")
                autoFocusValue = value
                callback.onAutoFocusModeChanged(this, value)
            }
        }

    override var stabilizationMode: StabilizationMode
        get() = stabilizationModeValue
        set(value) {
            // Off is accepted even when it is absent from the supported list. For example, going
            // from Optical to Off fires the callback once, and setting Off again does nothing.
            if (value != stabilizationModeValue && (supportedStabilizationModes.contains(value) ||
                value == StabilizationMode.Off)) {
                Logger.i("CameraDevice::stabilizationMode: $value")
                stabilizationModeValue = value
                callback.onStabilizationModeChanged(this, value)
            }
        }

    internal fun getCharacteristics() = "id=$id, type=$type" +
            "\nresolution(current=$resolution, supported=$supportedResolutions)" +
            "\nflash(supported=$isFlashSupported, enabled=$flash)" +
            "\nautoFocus(supported=$isAutoFocusSupported, enabled=$autoFocus)" +
            "\nstabilizationMode(current=$stabilizationMode, supported=$supportedStabilizationModes)"

    // Identity is defined by id, type and resolutions only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as CameraDeviceImpl
        if (id != other.id) return false
        if (type != other.type) return false
        if (resolution != other.resolution) return false
        if (supportedResolutions != other.supportedResolutions) return false
        return true
    }

    /**
     * This combines the same four fields that equals compares, keeping the hashes of equal devices
     * equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + resolution.hashCode()
        result = 31 * result + supportedResolutions.hashCode()
        return result
    }

    override fun toString(): String = "CameraDevice(id=$id, type=$type, resolution=$resolution)"
}
