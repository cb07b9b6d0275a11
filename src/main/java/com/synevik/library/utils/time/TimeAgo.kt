/*
 * Turns a past Date into a short relative label (now, minutes, hours, days or weeks) and falls
 * back to a dd/MM/yyyy date once the gap reaches 3.5 weeks. The reference instant is taken once,
 * when the object is built, so every call on one instance measures against that same moment. When
 * context is set, the unit suffixes come from string resources; when it is null, fixed uppercase
 * suffixes such as "M" and "H" are used.
 */
package com.synevik.library.utils.time

import android.content.Context
import com.synevik.library.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimeAgo {
    var context: Context? = null
    /**
     * Captured at construction, so a long-lived instance keeps measuring against this old instant
     * rather than the time of each call.
     */
    private val now: Date = Date()
    private val dateTimeFormat: SimpleDateFormat = SimpleDateFormat("dd/M/yyyy HH:mm:ss", Locale.ENGLISH)
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    private val timeFormat: SimpleDateFormat = SimpleDateFormat("H:mm aa", Locale.ENGLISH)
    private val currentDate: String = dateTimeFormat.format(Date())

    fun formatTimeAgo(startDate: Date): String {
        // A startDate after now gives a negative value, which falls into the first branch and
        // shows as now.
        val elapsed = now.time - startDate.time

        context?.let {
            return when {
                elapsed < MILLIS_PER_MINUTE          -> {
                    it.getString(R.string.hc3_now)
                }
                elapsed < 2 * MILLIS_PER_MINUTE      -> {
                    "1${it.getString(R.string.hc3_m_time_abbreviation)}"
                }
                // Whole minutes by integer division, e.g. 37 min 50 s gives 37; from 50 up to 89
                // minutes the label rounds to a single hour.
                elapsed < 50 * MILLIS_PER_MINUTE     -> {
                    "${elapsed / MILLIS_PER_MINUTE}${it.getString(R.string.hc3_m_time_abbreviation)}"
                }
                elapsed < 90 * MILLIS_PER_MINUTE     -> {
                    "1${it.getString(R.string.hc3_h_time_abbreviation)}"
                }
                // From 90 minutes on, hours are truncated, so 90 minutes shows 1 and 23 h 59 min
                // shows 23.
                elapsed < 24 * MILLIS_PER_HOUR       -> {
                    "${elapsed / MILLIS_PER_HOUR}${it.getString(R.string.hc3_h_time_abbreviation)}"
                }
                elapsed < 48 * MILLIS_PER_HOUR       -> {
                    "1${it.getString(R.string.hc3_d_time_abbreviation)}"
                }
                elapsed < 7 * MILLIS_PER_DAY         -> {
                    "${elapsed / MILLIS_PER_DAY}${it.getString(R.string.hc3_d_time_abbreviation)}"
                }
                elapsed < 2 * MILLIS_PER_WEEK        -> {
                    "1${it.getString(R.string.hc3_w_time_abbreviation)}"
                }
                // The Double bound promotes elapsed to Double for the comparison; only 2 or 3
                // whole weeks reach this branch.
                elapsed < 3.5 * MILLIS_PER_WEEK      -> {
                    "${elapsed / MILLIS_PER_WEEK}${it.getString(R.string.hc3_w_time_abbreviation)}"
                }
                else                                 -> dateFormat.format(startDate)
            }
        }

        return when {
            elapsed < MILLIS_PER_MINUTE          -> {
                "NOW"
            }
            elapsed < 2 * MILLIS_PER_MINUTE      -> {
                "1M"
            }
            elapsed < 50 * MILLIS_PER_MINUTE     -> {
                "${elapsed / MILLIS_PER_MINUTE}M"
            }
            elapsed < 90 * MILLIS_PER_MINUTE     -> {
                "1H"
            }
            elapsed < 24 * MILLIS_PER_HOUR       -> {
                "${elapsed / MILLIS_PER_HOUR}H"
            }
            elapsed < 48 * MILLIS_PER_HOUR       -> {
                "1D"
            }
            elapsed < 7 * MILLIS_PER_DAY         -> {
                "${elapsed / MILLIS_PER_DAY}D"
            }
            // For 7 to 13 days elapsed divided by a week is 1, so this gives "1W", the same as the
            // fixed label in the context branch.
            elapsed < 2 * MILLIS_PER_WEEK        -> {
                "${elapsed / MILLIS_PER_WEEK}W"
            }
            elapsed < 3.5 * MILLIS_PER_WEEK      -> {
                "${elapsed / MILLIS_PER_WEEK}W"
            }
            else                                 -> dateFormat.format(startDate)
        }
    }

    companion object {
        /**
         * Millisecond sizes of each unit, each built from the one above.
         */
        const val MILLIS_PER_MINUTE = 60L * 1000L
        const val MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60L
        const val MILLIS_PER_DAY = MILLIS_PER_HOUR * 24L
        const val MILLIS_PER_WEEK = MILLIS_PER_DAY * 7L
    }
}
