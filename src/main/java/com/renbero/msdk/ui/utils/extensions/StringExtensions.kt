/*
 * Formatting helpers for amounts in minor units, day-month-year date strings and three currency
 * codes.
 */
package com.renbero.msdk.ui.utils.extensions

import com.renbero.msdk.core.validators.custom.DateValidator

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

fun formatAmount(amount: Long?): String {
    // The amount is in hundredths, so 12345 gives "123.45" and null gives "0.00". Locale.US keeps
    // the dot as the decimal separator.
    val realAmount: Double = (amount ?: 0L).toDouble() / 100.0
    val amountString = String.format(Locale.US, "%.2f", realAmount)
    return amountString
}

fun String.formatDate(locale: Locale? = null): String? {
    // Input that fails DateValidator yields null without being parsed. Parsed dates are printed
    // with the full month name in the given locale, or the default one.
    if (DateValidator().isValid(this)) {
        val inputFormat = SimpleDateFormat("dd-MM-yyyy", locale ?: Locale.getDefault())
        val outputFormat = SimpleDateFormat("MMMM dd, yyyy", locale ?: Locale.getDefault())

        return try {
            inputFormat.parse(this)?.let { outputFormat.format(it) }
        } catch (e: ParseException) {
            null
        }
    } else {
        return null
    }
}

/**
 * Codes without a mapped symbol are returned unchanged.
 */
fun String.getCurrencySymbol(): String {
    return when (this) {
        "USD" -> "$"
        "EUR" -> "€"
        "GBP" -> "£"
        else -> this
    }
}
