/*
 * Turns plain multi-line text into HTML, encoding each line.
 */
package app.swipe

import android.text.TextUtils

fun String.linesToHtml(bold: Boolean, boldAlways: Boolean = false) = this
    .split('\n')
    .map { TextUtils.htmlEncode(it) }
    .let { encodedLines ->
        val htmlLines = mutableListOf<String>()
        // Only the first line can be bold, and only with several lines or boldAlways; for example,
        // "A\nB" gives <b>A</b><br/>B.
        htmlLines.add(if (bold and (encodedLines.size > 1 || boldAlways)) "<b>${encodedLines.first()}</b>" else encodedLines.first())
        htmlLines.addAll(encodedLines.drop(1))
        htmlLines.joinToString("<br/>")
    }
