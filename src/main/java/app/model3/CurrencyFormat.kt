/*
 * Turns an amount in cents into currency text through CurrencyFormatter.
 */
package app.model3

import format.CurrencyFormatter

/**
 * For example, 1500 formats with no decimals and 1550 with two.
 */
internal fun formatAmount(amountCents: Int, currency: String): String =
    CurrencyFormatter.formatCurrency(
        amount = amountCents / 100.0,
        currency = currency,
        fractionDigit = if (amountCents % 100 == 0) 0 else 2
    )
