/*
 * Maps cursor positions between raw Diners Club digits and the spaced 16-character display, in
 * both directions.
 */
package com.renbero.msdk.ui.utils.card

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor offset mapping for a Diners Club number shown in 4-6-4 groups,
 * with a space inserted after the 4th and the 10th digit.
 */
class DinersClubOffsetMapping : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = when {
        offset <= 3 -> offset
        offset <= 9 -> offset + 1
        // Offset 10 maps to 12, and anything beyond 14 digits stops at the display end, 16.
        offset <= 14 -> offset + 2
        else -> 16
    }

    override fun transformedToOriginal(offset: Int): Int = when {
        offset <= 4 -> offset
        offset <= 11 -> offset - 1
        offset <= 16 -> offset - 2
        else -> 14
    }
}
