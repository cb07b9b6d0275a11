/*
 * Parses and formats timestamps through FastDateFormat, with 0 standing for a missing or
 * unparsable time. The use24HourFormat flag is shared by all callers and decides the clock pattern
 * that formatTime uses.
 */
package com.synevik.library.utils.extensions

import com.synevik.library.utils.time.FastDateFormat
import java.text.ParseException
import java.util.Locale
import java.util.TimeZone

fun parseTime(value: String?, pattern: String): Long = value?.let {
    // A null value or a ParseException both give 0, so callers cannot tell a failure from the
    // epoch.
    try {
        val sdf = FastDateFormat.b(
            pattern,
            TimeZone.getDefault(),
            Locale("en")
        )
        sdf.e(value).time
    } catch (e: ParseException) {
        0L
    }
} ?: 0L

fun parseTimeAny(value: String?, vararg pattern: String): Long {
    value?.let {
        for (p in pattern) {
            val result = parseTime(value, p)
            // Results of 0 or less count as failures, so the next pattern is tried. If none
            // succeed, the result is 0.
            if (result > 0)
                return result
        }
    }

    return 0L
}

fun isYesterday(time: Long?): Boolean {
    val format = FastDateFormat.a()
    // 24 * 60 * 60 * 1000 is 86,400,000 ms, exactly one day before now.
    return format.d(time) == format.d(System.currentTimeMillis() - 24 * 60 * 60 * 1000)
}

fun formatDate(time: Long?, pattern: String = "yyyy-MM-dd", localeCode: String = Locale.getDefault().language): String {
    val sdf = FastDateFormat.b(
        pattern,
        TimeZone.getDefault(),
        Locale(localeCode)
    )

    // A null time is formatted as 0.
    return sdf.d(time ?: 0L)
}

fun formatDateCapitalized(time: Long?, locale: Locale): String {
    val date = FastDateFormat.c(locale).format(time)

    return if (date.isNotBlank()) {
        // Only the first character is uppercased, so "monday" becomes "Monday".
        date.first().uppercaseChar() + date.substring(1, date.length)
    } else {
        date
    }
}

// Splits the millisecond timestamp into "seconds.millis"
fun formatTimestamp(time: Long): String {
    // For example, 1700000000123 becomes "1700000000.123". A value with fewer than three digits,
    // such as 0, does not match and falls back to the ISO-style date pattern.
    return Regex("(\\d{0,10})(\\d{3})").find(time.toString())?.let {
        val beforeDecimal = it.groups[1]?.value
        val afterDecimal = it.groups[2]?.value

        if (beforeDecimal != null && afterDecimal != null) "$beforeDecimal.$afterDecimal" else null
    } ?: formatDate(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "en")
}

/**
 * This is global mutable state, read on every formatTime call.
 */
var use24HourFormat = false

/**
 * The same 14:05 prints as "14:05" in 24-hour mode, or as "2:05" followed by a day-period marker
 * otherwise.
 */
fun formatTime(time: Long?): String =
    if (use24HourFormat) {
        formatDate(time, "HH:mm")
    } else {
        formatDate(time, "h:mm a")
    }
