/*
 * Holds shared date and time formatters and a bidi formatter, all built once, the first time the
 * object is accessed.
 */
package com.velrato.core_resources

import android.annotation.SuppressLint
import androidx.core.text.BidiFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@SuppressLint("ConstantLocale")
object FormatUtils {

    /**
     * A fixed US locale and the UTC zone give the same text for a given instant on every device.
     */
    val utcDateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val utcMinuteFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * These four formatters capture the default locale and time zone on first access, so later
     * changes to either are not picked up; the suppressed ConstantLocale lint check would
     * otherwise flag this.
     */
    val dayMonthFormat = SimpleDateFormat("EEE, MMM d", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    val shortDateTimeFormat = SimpleDateFormat("d MMM, HH:mm", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }

    init {
        Calendar.getInstance()
    }

    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

}
