/*
 * Input filter of a date field in the verification forms: lets through only digits and the date
 * separators (- . /), and no more than the ten characters of a full date.
 */
package com.velrato.feature_verification

import android.text.InputFilter
import android.text.Spanned

class FieldInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isDigit() || it in SEPARATORS }
        val room = MAX_LENGTH - (dest.length - (dend - dstart))
        val result = if (kept.length > room) kept.take(room.coerceAtLeast(0)) else kept
        // null keeps the typed text as it is.
        return if (result.length == end - start) null else result
    }

    private companion object {
        const val MAX_LENGTH = 10
        const val SEPARATORS = "-./"
    }
}
