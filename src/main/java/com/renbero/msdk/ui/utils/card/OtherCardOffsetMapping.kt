/*
 * Maps cursor positions between raw digits and a display with a space after every fourth digit,
 * for up to 19 digits.
 */
package com.renbero.msdk.ui.utils.card

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor offset mapping for a card number shown in groups of 4 digits,
 * with a space inserted after every 4th digit.
 */
class OtherCardOffsetMapping : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = when {
        offset <= 3 -> offset
        offset <= 7 -> offset + 1
        offset <= 11 -> offset + 2
        offset <= 15 -> offset + 3
        // Each completed group of four adds one position, so offset 8 becomes 10 and offset 19
        // becomes 23.
        offset <= 19 -> offset + 4
        else -> 23
    }

    override fun transformedToOriginal(offset: Int): Int = when {
        // In reverse, display offset 10 maps back to 8.
        offset <= 4 -> offset
        offset <= 9 -> offset - 1
        offset <= 14 -> offset - 2
        offset <= 19 -> offset - 3
        offset <= 20 -> offset - 4
        offset <= 24 -> offset - 4
        else -> 24
    }
}
