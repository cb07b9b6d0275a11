package com.melbevex.android.sdk.calls

/**
 * Video rotation in degrees.
 */
enum class Rotation(val degrees: Int) {

    /**
     * No rotation.
     */
    Rotation0(0),

    /**
     * Rotated by 90 degrees.
     */
    Rotation90(90),

    /**
     * Rotated by 180 degrees.
     */
    Rotation180(180),

    /**
     * Rotated by 270 degrees.
     */
    Rotation270(270);

    companion object {
        /**
         * Converts an integer rotation value in degrees to a [Rotation].
         * @param value The rotation in degrees.
         * @return The corresponding [Rotation] or null if no match.
         */
        internal fun fromDegrees(value: Int): Rotation? {
            // Only exact matches count. For example, -90 or 360 return null because values are not
            // normalised.
            return entries.find { it.degrees == value }
        }
    }
}
