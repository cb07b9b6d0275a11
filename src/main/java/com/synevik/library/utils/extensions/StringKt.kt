/*
 * Provides string helpers for avatar initials, URL normalization and decoding, blank-to-null
 * conversion, and formatting of string resources. The two formatters first format the resource
 * with plain arguments, then put each CharSequence argument back in place so that its spans
 * survive.
 */
package com.synevik.library.utils.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import androidx.annotation.StringRes
import com.synevik.library.R
import io.noties.markwon.core.spans.CustomTypefaceSpan
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Locale

fun String?.getInitials() =
    this?.let { text ->
        if (text.isNotBlank()) {
            // The text is split on single spaces, and trailing empty pieces are dropped. "john
            // smith" gives "JS", "ann " gives "AN", and "a" gives "A". Null, blank, or empty
            // results become "?".
            text
                .split(" ")
                .dropLastWhile { it.isEmpty() }
                .let { words ->
                    with(words.firstOrNull()?.firstOrNull()?.toString() ?: "") {
                        this + (
                            if (words.size > 1) {
                                words[1]
                                    .firstOrNull()
                                    ?.toString() ?: ""
                            } else if (words.first().length > 1) {
                                words.first()[1].toString()
                            } else {
                                ""
                            }
                        )
                    }
                }
                .ifEmpty { "?" }
                .uppercase(Locale.getDefault())
        } else {
            "?"
        }
    } ?: "?"

fun String?.normalizeUrl(protocol: String): String? {
    if (this == null) return null

    var normalizedUrl: String? = this

    if (!this.matches(Regex("^(http[s]?://).+"))) {
        normalizedUrl = if (Regex("(/*).*").containsMatchIn(this)) {
            val regex = Regex("(/*).*").find(this)
            val firstGroup: MatchGroup? = regex?.groups?.get(1)
            firstGroup?.let {
                protocol + this.substring(it.range.last + 1)
            } ?: (protocol + this)
        } else {
            protocol + this
        }
    }

    return URLDecoder.decode(normalizedUrl, StandardCharsets.UTF_8.toString()).replace("&amp;", "&")
}

/**
 * For example, null, "" and "  " all return null, and any other string is returned unchanged.
 */
fun String?.nullIfBlank() =
    if (isNullOrBlank()) { null } else { this }

fun Context.formatWithCustomTypeface(@StringRes formatId: Int, vararg formatArgs: Any): SpannableStringBuilder {
    val typeface = getFontCompat(R.font.archivo_medium)
    val resultStringBuilder = SpannableStringBuilder(getString(formatId, *formatArgs))

    formatArgs.forEach {
        val str = it.toString()
        // Each search starts from the beginning, so identical arguments all resolve to their first
        // occurrence.
        val index = resultStringBuilder.indexOf(str)

        if (index != -1) {
            (it as? CharSequence)?.let { text ->
                val spannableString = SpannableString(text)

                // If the font cannot be loaded, the argument is still reinserted, but without a
                // typeface span.
                typeface?.let { font ->
                    spannableString.setSpan(
                        CustomTypefaceSpan(font),
                        0,
                        text.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                    )
                }

                resultStringBuilder.replace(index, index + str.length, spannableString)
            }
        }
    }

    return resultStringBuilder
}

fun Context.formatWithSpans(@StringRes formatId: Int, vararg formatArgs: Any): SpannableStringBuilder {
    var startIndex = 0
    val resultStringBuilder = SpannableStringBuilder(getString(formatId, *formatArgs))

    formatArgs.forEach {
        val str = it.toString()
        // The search continues after the previous match, so arguments are matched in order. With
        // "%1$s and %2$s" and two equal arguments, the second replacement lands after " and ".
        val index = resultStringBuilder.indexOf(str, startIndex)
        startIndex = index

        if (index != -1) {
            (it as? CharSequence)?.let { text ->
                resultStringBuilder.replace(index, index + str.length, text)
            }
            startIndex = index + str.length
        }
    }

    return resultStringBuilder
}
