/*
 * Widens short card expiry years to four digits.
 */
package com.renbero.msdk.ui.utils.extensions.core

// Expands a two-digit year to 20xx; null when the result is not a number
fun Int?.toExpiryYear(): Int? {
    return try {
        // This builds the digits as text, so 25 becomes "2025". A null receiver gives "20null",
        // which fails to parse.
        val yearString = "20$this"
        yearString.toInt()
    } catch (e: NumberFormatException) {
        null
    }
}
