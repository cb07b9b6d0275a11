/*
 * Formats an amount as money in the default locale for an ISO currency code, capping the number of
 * decimal places.
 */
package format

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

object CurrencyFormatter {
    fun formatCurrency(amount: Double, currency: String, fractionDigit: Int): String {
        val format = NumberFormat.getCurrencyInstance()
        try {
            val currencyUnit: Currency = Currency.getInstance(currency)
            format.currency = currencyUnit
            if (format is DecimalFormat) {
                val decimalFormatSymbols = format.decimalFormatSymbols
                val currencySymbol: String = currencyUnit.symbol
                // Keeps only the symbol's non-letter characters, so "US$" becomes "$". A symbol
                // made only of letters, such as "CHF", leaves this empty, and the full symbol is
                // used instead.
                val cleanSymbol = buildString {
                    currencySymbol.forEach { char ->
                        if (!char.isLetter()) {
                            append(char)
                        }
                    }
                }
                decimalFormatSymbols.currencySymbol = cleanSymbol.ifEmpty { currencySymbol }
                format.decimalFormatSymbols = decimalFormatSymbols
            }
            format.maximumFractionDigits = fractionDigit
            return format.format(amount)
        } catch (e: Exception) {
            e.printStackTrace()
            return amount.toString() + currency
        }
    }
}
