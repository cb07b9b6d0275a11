/*
 * Parses a day-month-year string into nullable integer parts, checks their ranges and rebuilds a
 * zero-padded, dash-separated text.
 */
package com.renbero.msdk.core.domain.entities

import kotlin.math.min

class SdkDate(text: String) {
    internal var _date: Int? = null
    internal var _month: Int? = null
    internal var _year: Int? = null
    val date get() = _date
    val month get() = _month
    val year get() = _year
    val isValid: Boolean
        get() {
            // Null parts count as 0, so any unparsed part makes the date invalid.
            return (_date ?: 0)in 1..31 && (_month ?: 0) in 1..12 && (_year ?: 0) > 0

        }

    val stringValue: String
        get() {
            // Day and month are padded to two digits, so day 5, month null and year 2024 give
            // "05--2024".
            val fmtDate = if (_date == null) "" else if (_date!! < 10) "0${_date}" else _date.toString()
            val fmtMonth = if (_month == null) "" else if (_month!! < 10) "0${_month}" else _month.toString()
            val fmtYear = _year?.toString() ?: ""
            return "$fmtDate-$fmtMonth-$fmtYear"

        }
    init {
        val monthStart = 0
        val monthEnd = 1
        val dateStart = 2
        val dateEnd = 3
        val yearStart = 4
        val yearEnd = 7

        // Digits only: DDMMYYYY
        val currentMonth = text.replace("-","")
        // Each slice is clamped to the string's end, and any failed parse leaves that part null,
        // so "05-03-2024" yields 5, 3 and 2024.
        try {
            _date = currentMonth.slice(monthStart..min(currentMonth.length - 1, monthEnd)).toInt()
        } catch (e: Exception) {}

        try {
            _month = currentMonth.slice(dateStart..min(currentMonth.length - 1, dateEnd)).toInt()
        } catch (e: Exception) {}

        try {
            _year = (if(currentMonth.length > 4){currentMonth.slice(yearStart..min(currentMonth.length - 1, yearEnd))}else{""}).toInt()
        } catch (e: Exception) {}

    }
}
