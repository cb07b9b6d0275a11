/*
 * Maps text to a selection range: from length to length when useTextLength is set (5 to 5 for
 * "hello"), otherwise SelectionRange.DEFAULT.
 */
package app.contacts.ui2

import selection.SelectionRange
import textrange.TextRangeHelper

class TextSizeMapper(
    private val useTextLength: Boolean
) : (String) -> SelectionRange {
    override fun invoke(text: String): SelectionRange {
        val lengthTR = if (useTextLength) {
            val length = text.length
            TextRangeHelper.create(length, length)
        } else {
            SelectionRange.DEFAULT
        }
        return lengthTR
    }
}
