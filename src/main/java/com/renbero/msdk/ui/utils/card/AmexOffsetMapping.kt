/*
 * Maps cursor positions between the raw 15-digit Amex input and its spaced 17-character display,
 * so edits land on the intended digit.
 */
package com.renbero.msdk.ui.utils.card

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor offset mapping for an American Express number shown in 4-6-5 groups,
 * with a space inserted after the 4th and the 10th digit.
 */
class AmexOffsetMapping : OffsetMapping {
    /**
     * Offset 4 maps to 5, which is after the first space. Offset 10 maps to 12, and anything past
     * 15 stops at 17.
     */
    override fun originalToTransformed(offset: Int): Int = when {
        offset <= 3 -> offset
        offset <= 9 -> offset + 1
        offset <= 15 -> offset + 2
        else -> 17
    }

    override fun transformedToOriginal(offset: Int): Int = when {
        offset <= 4 -> offset
        offset <= 11 -> offset - 1
        offset <= 17 -> offset - 2
        else -> 15
    }
}
