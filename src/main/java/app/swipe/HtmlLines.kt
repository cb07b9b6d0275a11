package app.swipe

import android.text.TextUtils

/**
 * Input is escaped before the tags are added, so only these b and br tags become markup.
 */
fun String.linesToHtml(bold: Boolean, boldAlways: Boolean = false) = this
    .split('\n')
    .map { TextUtils.htmlEncode(it) }
    .let { ls ->
        val htmlLines = mutableListOf<String>()
        // The first line is bolded only when more lines follow, unless boldAlways is set.
        htmlLines.add(if (bold and (ls.size > 1 || boldAlways)) "<b>${ls.first()}</b>" else ls.first())
        htmlLines.addAll(ls.drop(1))
        htmlLines.joinToString("<br/>")
    }
