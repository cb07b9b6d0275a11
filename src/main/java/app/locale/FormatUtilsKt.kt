package app.locale

import android.content.Context
import app.common.contract.ResourceProvider
import com.velrato.app.R
import com.velrato.core_resources.FormatUtils
import format.CurrencyFormatter
import logging.Logger
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * On any parse or format failure the input is returned unchanged, so callers always get
 * displayable text; a null parse result counts as failure.
 */
fun formatMessageDate(s: String): String = try {
    val dateFmt = FormatUtils.utcMinuteFormat
    val date = dateFmt.parse(s) ?: throw Exception("something is wrong with message date $s")
    val shortDateFmt = FormatUtils.shortDateTimeFormat
    shortDateFmt.format(date)
} catch (e: Exception) {
    Logger.d(e)
    s
}

/** NumberFormat.getInstance().format(value) — locale-aware grouping. */
fun formatInt(value: Int): String =
    java.text.NumberFormat.getInstance().format(value)

/** Always two decimal places. */
fun formatTwoDecimals(value: Double): String =
    java.text.DecimalFormat("0.00").format(value)

// No decimal places, default locale.
fun formatNoDecimals(value: Double): String = "%.0f".format(value)

/**
 * Divides [value] by 1000 and formats it with up to 2 decimal places, rounding half up.
 */
fun formatThousands(value: Int): String {
    // uses Locale.getDefault()
    val symbols = DecimalFormatSymbols.getInstance(Locale.getDefault())
    // Examples: 1234 gives 1.234 and "1.23", 1235 gives "1.24" under HALF_UP, and 1000 gives "1".
    // Dividing by 1000 always terminates, so the exact BigDecimal divide never throws.
    val fmt = DecimalFormat("0.##", symbols)
    fmt.roundingMode = RoundingMode.HALF_UP
    return fmt.format(BigDecimal(value).divide(BigDecimal(1000)))
}

/** DecimalFormat("#.##").format(value) — up to 2 decimal places, e.g. 1.00 → "1". */
fun formatUpToTwo(value: Double): String =
    java.text.DecimalFormat("#.##").format(value)

/** DecimalFormat("#.####").format(value) — up to 4 decimal places, e.g. 0.1 → "0.1". */
fun formatUpToFour(value: Double): String =
    java.text.DecimalFormat("#.####").format(value)

/**
 * Format a price amount with 2 decimal places and the currency code.
 */
fun formatCurrency(amount: Double, currency: String): String =
    CurrencyFormatter.formatCurrency(amount, currency, fractionDigit = 2)

fun unicodeWrap2(text: String): String =
    FormatUtils.bidiFormatter.unicodeWrap(text).toString()

/** Format a Date with the dot date format, returning null on error. */
fun formatDateTime(date: java.util.Date?): String? {
    // A null date returns null without logging; only formatting errors are logged.
    if (date == null) return null
    return try {
        val dotFmt = FormatUtils.dateFormat

        dotFmt.format(date)
    } catch (e: Exception) {
        Logger.d(e)
        null
    }
}

/**
 * Formats a data amount (in MB) for display, using GB when >= 1000 MB.
 * Resource-backed variant - delegates to [formatUpToTwo] for the number
 * and injects the result into a localized string.
 */
fun formatDataAmount(mb: Int, resources: ResourceProvider): String =
    if (mb >= 1000) resources.getFormattedString(R.string.data_amount_gb, formatUpToTwo(mb / 1000.0))
    else resources.getFormattedString(R.string.data_amount_mb, mb.toString())

/**
 * Android View variant of [formatDataAmount]. [context] is a UI-layer [Context] - never stored.
 */
fun formatDataAmountWith(context: Context, mb: Int): String =
    if (mb >= 1000) context.getString(R.string.data_amount_gb, formatUpToTwo(mb / 1000.0))
    else context.getString(R.string.data_amount_mb, mb.toString())
