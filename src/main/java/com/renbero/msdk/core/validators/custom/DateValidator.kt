/*
 * Checks a date by parsing it, with the parser shared with MinAgeValidator.
 */
package com.renbero.msdk.core.validators.custom

import com.renbero.msdk.core.validators.Validator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Accepts a calendar date written as dd-MM-yyyy. */
class DateValidator : Validator {
    override fun isValid(value: String): Boolean = parse(value) != null

    internal companion object {
        fun parse(value: String): Date? = try {
            // With leniency off, 31-02-2024 throws instead of rolling over to 2 March. A new
            // formatter per call means no SimpleDateFormat is shared, which matters because that
            // class is not thread-safe.
            SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { isLenient = false }.parse(value)
        } catch (e: ParseException) {
            null
        }
    }
}
