/*
 * Date-string extensions parse timestamp text with parsers shared on FormatUtils and reformat it
 * for display, logging and returning the input unchanged whenever parsing fails. The other
 * functions format integers, decimals, currency and discounted prices, shorten counts with a
 * thousands string resource and wrap text for bidirectional display; formatCount reuses
 * formatDecimal for its thousands case.
 */
@file:JvmName("FormatUtilsKt")

package com.velrato.core_resources

import android.content.Context
import android.text.format.DateUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import timber.log.Timber

fun String.formatMessageDate(): String {
    // This one parses with utcMinuteFormat while the two below use utcDateTimeFormat, so each
    // expects the text layout of its own parser.
    return try {
        // Parse the date string
        val messageDate = FormatUtils.utcMinuteFormat.parse(this) ?: throw Exception("something is wrong with message date $this")

        FormatUtils.shortDateTimeFormat.format(messageDate)
    } catch (e: Exception) {
        // If parsing fails, return the original string
        Timber.d(e)
        this
    }
}

fun String.formatRelativeTime(): String {
    return try {
        // Parse the date string
        val messageDate = FormatUtils.utcDateTimeFormat.parse(this) ?: throw Exception("something is wrong with message date $this")

        // The span is measured from the current time, so the same input yields different text as
        // time passes.
        DateUtils.getRelativeTimeSpanString(messageDate.time).toString()
    } catch (e: Exception) {
        // If parsing fails, return the original string
        Timber.d(e)
        this
    }
}

fun String.formatMessageTime(): String {
    return try {
        // Parse the date string
        val messageDate = FormatUtils.utcDateTimeFormat.parse(this) ?: throw Exception("something is wrong with message date $this")

        FormatUtils.timeFormat.format(messageDate)
    } catch (e: Exception) {
        // If parsing fails, return the original string
        Timber.d(e)
        this
    }
}

fun formatInteger(value: Int): String {
    return NumberFormat.getInstance().format(value)
}

fun formatWholeNumber(value: Double): String {
    // Rounds to no decimals, so 2.5 gives "3" and 2.4 gives "2".
    return String.format("%.0f", value)
}

fun formatDecimal(value: Double): String {
    // Keeps at most two decimals and drops trailing zeros, so 1.50 gives "1.5" and 2.0 gives "2".
    val df = DecimalFormat("#.##")
    return df.format(value)
}

fun formatPreciseDecimal(value: Double): String {
    val df = DecimalFormat("#.####")
    return df.format(value)
}

fun formatCurrency(value: Double, currency: String, maxFractionDigits: Int): String {
    val formatter = NumberFormat.getCurrencyInstance()
    try {
        // An unrecognised code throws here and falls through to the value followed directly by the
        // code, with no space or symbol.
        formatter.currency = Currency.getInstance(currency)
        formatter.maximumFractionDigits = maxFractionDigits
        return formatter.format(value)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return "$value$currency"
}

fun applyDiscount(price: Double?, discount: Int?): Double {
    val discountPercent = discount ?: 0
    val inPrice = price ?: 0.0
    // A null price gives 0.0 and a null discount keeps the full price; 200.0 with 15 gives 170.0.
    return inPrice * (100 - discountPercent) / 100
}

fun String.wrapForBidi(): String {
    return FormatUtils.bidiFormatter.unicodeWrap(this)
}


fun formatCount(context: Context, count: Int): String {
    // 1250 becomes formatDecimal(1.25), "1.25", and 1999 rounds to "2"; negative counts take the
    // plain branch.
    return if (count >= 1000) {
        context.getString(R.string.count_format_k, formatDecimal(count / 1000.0))
    } else {
        context.getString(R.string.count_format_less_than_k, count.toString())
    }
}
