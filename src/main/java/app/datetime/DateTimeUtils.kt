/*
 * Converts ISO offset timestamps to UTC text such as 10:00+02:00 becoming 08:00. Input that fails
 * to parse is returned unchanged.
 */
@file:JvmName("DateTimeUtils")

package app.datetime

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * Locale.US keeps the digits ASCII on every device locale.
 */
@JvmField
val outputFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)

fun String.toUtcString(): String {
    return try {
        OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            .atZoneSameInstant(ZoneOffset.UTC)
            .format(outputFormatter)
    } catch (e: DateTimeParseException) {
        this // fallback
    }
}
