/*
 * Parses card expiry text such as "12/25" into a month and a two-digit year, rebuilds the "MM/YY"
 * form, and checks whether the date is in range and not yet past. Parsing runs only once, in the
 * constructor, so later reads see fixed values.
 */
package com.renbero.msdk.core.domain.entities

import kotlin.math.min
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class SdkExpiry(text: String){
    internal var _month: Int? = null
    internal var _year: Int? = null
    val month get() = _month
    val year get() = _year

    val stringValue: String
        get() {
            // A month below 10 gets a leading zero, and a missing part becomes empty, so month 3
            // with no year gives "03/".
            val m = if (_month == null) "" else (if (_month!! < 10) "0$_month" else _month.toString())
            val y = _year?.toString() ?: ""
            return "$m/$y"
        }

    init {
        // With slashes removed, "12/25" becomes "1225": the first two characters are the month and
        // the next two are the year.
        val formatted = text.replace("/", "")
        try {
            // For empty text, min gives -1, so the slice is empty and toInt throws, which leaves
            // the month null.
            _month = formatted.slice(0..min(formatted.length - 1, 1)).toInt()
        } catch (e: Exception) {
            _month = null
        }
        try {
            // Text of two characters or fewer yields an empty string, which fails to parse, so the
            // year stays null.
            _year = (if (formatted.length > 2) formatted.slice(2..min(formatted.length - 1, 3)) else "").toInt()
        } catch (e: Exception) {
            _year = null
        }
    }

    val isValid get() = _month != null
            && _month in 1..12
            && (_year ?: 0) > 0

    /**
     * The comparison uses >=, so an expiry equal to the current month counts as not past: 03/25 in
     * March 2025 gives 24303 on both sides.
     */
    fun isMoreThanNow(): Boolean {
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val date = now.monthNumber
        val year = now.year
        // The stored year has two digits; both sides are compared as a count of months.
        return ((_year ?: 0) + 2000) * 12 + (_month ?: 0) >= year * 12 + date
    }
}
