/*
 * A wheel picker that lists months as 1-based numbers, limited to the range that minDate and
 * maxDate allow for the year passed to setYear. Wheel positions are offsets from minMonth, so
 * every selectItem call subtracts minMonth from a month number. currentMonth holds the chosen
 * month: scrolling the wheel updates it and notifies onMonthSelectedListener, and setYear clamps
 * it into the new range. Setting minDate or maxDate only records the year, so setYear must be
 * called afterwards to rebuild the list.
 */
package com.synevik.library.utils.views.chat_bot_views.date

import android.content.Context
import android.util.AttributeSet
import com.synevik.library.R
import java.util.ArrayList
import java.util.Calendar
import kotlin.jvm.JvmOverloads

internal class HcMonthPicker @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null
) : HcWheelPicker<HcMonthPicker.MonthDataValue>(context, attributeSet) {

    var onMonthSelectedListener: OnMonthSelectedListener? = null

    /**
     * In setYear, a value of 0 means there is no upper month limit.
     */
    var maxDate: Long = 0
        set(value) {
            field = value
            maxYear = Calendar.getInstance()
                .apply {
                    timeInMillis = value
                }
                .get(Calendar.YEAR)
        }

    var minDate: Long = 0
        set(value) {
            field = value
            minYear = Calendar.getInstance()
                .apply {
                    timeInMillis = value
                }
                .get(Calendar.YEAR)
        }

    private var maxYear: Int = 0
    private var minYear: Int = 0

    /**
     * Months are 1-based here: Calendar months start at 0, so JANUARY + 1 is 1 and DECEMBER + 1 is
     * 12.
     */
    private var minMonth: Int = Calendar.JANUARY + 1
    private var maxMonth: Int = Calendar.DECEMBER + 1

    // Selected month, updated without scrolling the wheel
    private var currentMonth: Int = 0

    var selectedMonth: Int
        get() = currentMonth
        set(value) {
            // For example, with minMonth 3, month 5 sits at wheel position 2.
            selectItem(value - minMonth, true)
            currentMonth = value
        }


    init {
        setItemMaximumWidthText("00")
        currentMonth = Calendar
            .getInstance()
            .get(Calendar.MONTH) + 1

        populateMonths()
        selectItem(currentMonth - minMonth, false)

        setOnWheelChangeListener(object : HcWheelPicker.OnWheelChangeListener<MonthDataValue> {
            override fun onWheelChange(item: MonthDataValue) {
                currentMonth = item.monthIndex
                onMonthSelectedListener?.onMonthSelected(currentMonth)
            }
        })
    }

    private fun populateMonths() {
        val months: ArrayList<MonthDataValue> = ArrayList()
        // The titles array is indexed from 0, so month 1 reads index 0.
        val monthsTitles = context.resources.getStringArray(R.array.hc_months)
        for (month in minMonth..maxMonth) {
            months += MonthDataValue(
                monthsTitles[month - 1],
                month
            )
        }

        dataList = months
    }

    fun setYear(year: Int) {
        // The range is reset to the full year first, so a limit set for a previous year does not
        // carry over.
        minMonth = Calendar.JANUARY + 1
        maxMonth = Calendar.DECEMBER + 1

        // For example, a maxDate in August of this year makes maxMonth 8, because Calendar.AUGUST
        // is 7 and 1 is added.
        if (maxDate != 0L && maxYear == year) {
            val maxMonthCalendar = Calendar.getInstance()
            maxMonthCalendar.timeInMillis = maxDate
            maxMonth = maxMonthCalendar.get(Calendar.MONTH) + 1
        }
        if (minDate != 0L && minYear == year) {
            val minMonthCalendar = Calendar.getInstance()
            minMonthCalendar.timeInMillis = minDate
            minMonth = minMonthCalendar.get(Calendar.MONTH) + 1
        }

        populateMonths()
        when {
            // For example, currentMonth 11 with a range of 3..8 moves the wheel to position 5 and
            // sets currentMonth to 8.
            currentMonth > maxMonth -> {
                selectItem(maxMonth - minMonth, false)
                currentMonth = maxMonth
            }
            currentMonth < minMonth -> {
                // Position 0 holds minMonth, the earliest month allowed.
                selectItem(0, false)
                currentMonth = minMonth
            }
            else -> {
                selectItem(currentMonth - minMonth, false)
            }
        }

    }

    class MonthDataValue(
            private val title: String,
            val monthIndex: Int
    ) {
        override fun toString(): String {
            return title
        }
    }

    companion object

    interface OnMonthSelectedListener {
        fun onMonthSelected(month: Int)
    }
}
