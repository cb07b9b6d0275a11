package com.melbevex.android.sdk.calls.video

/**
 * Provides a set of modes used to stabilize video.
 *
 * @property Off Disables video stabilization.
 * @property Optical Enables optical image stabilization (IS).
 * @property Electronic Enables electronic IS.
 * @property Hybrid Enables hybrid IS.
 */
enum class StabilizationMode(internal val bit: Int) {
    Off(0b1),
    Optical(0b10),
    Electronic(0b100),
    /**
     * Exact-match value: 0b1100 sets the Electronic bit 0b100 plus 0b1000.
     */
    Hybrid(0b1100);

    companion object {
        /**
         * Looks up an exact bit value; anything unmatched, such as 0b110, makes requireNotNull
         * throw IllegalArgumentException.
         */
        internal fun valueOf(bit: Int): StabilizationMode = requireNotNull(entries.firstOrNull {
            it.bit == bit
        })
    }
}
