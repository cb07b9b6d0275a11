package com.melbevex.android.sdk.calls.stats

/**
 * A base entity to handle receiving statistics of calling
 *
 * @property id Statistics ID
 */
abstract class Stats (val id: String) {
    /**
     * For "abcdefghij" this gives "abcd…ghij". Ids shorter than
     * four characters throw.
     */
    internal val shortId: String
        get() {
            val first4 = id.substring(0, 4)
            val last4 = id.substring(id.length - 4)
            return "$first4\u2026$last4"
        }
}
