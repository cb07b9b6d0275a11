/*
 * Turns parsed HTML into plain text by flagging, then dropping, the line break right after each
 * non-empty bullet range and the one right before it. The break before is kept when the range
 * starts inside another bullet range. skipMask keeps one flag per character of the spanned text,
 * so span indices can be shifted onto plainText.
 */
package app.faq.ui

import android.text.Spanned
import android.text.style.BulletSpan

class PlainTextFromHtml(spanned: Spanned) {
    // Marks the line breaks around bullet items that are left out of the plain text
    val skipMask: BooleanArray
    val plainText: String

    init {
        val text = spanned.toString()
        skipMask = BooleanArray(text.length)
        val ranges = spanned.getSpans(0, spanned.length, BulletSpan::class.java)
            .map { span -> spanned.getSpanStart(span) to spanned.getSpanEnd(span) }
            .filter { (start, end) -> start < end }
        for ((start, end) in ranges) {
            // The break after a range is dropped only when it is not among the last two
            // characters. With length 10, only an end of 8 or less qualifies.
            if (end + 1 < text.length && text[end] == '\n') {
                skipMask[end] = true
            }
            val nested = ranges.any { (otherStart, otherEnd) -> otherStart < start && otherEnd >= start }
            if (start > 0) {
                val before = start - 1
                if (text[before] == '\n' && !nested) {
                    skipMask[before] = true
                }
            }
        }
        val builder = StringBuilder()
        var index = 0
        for (char in text) {
            if (!skipMask[index]) {
                builder.append(char)
            }
            index++
        }
        plainText = builder.toString()
    }
}
