/*
 * Decides whether a reset falls today or tomorrow by comparing calendar dates in the device's
 * default time zone.
 */
package esim.setup.state

import com.velrato.feature_esim_setup.plan_settings.presentation.ResetDay
import java.util.Calendar
import java.util.TimeZone

fun resolveResetDay(currentDateMillis: Long, resetDateMillis: Long): ResetDay {
    val timeZone = TimeZone.getDefault()
    val now = Calendar.getInstance(timeZone).apply { timeInMillis = currentDateMillis }
    val reset = Calendar.getInstance(timeZone).apply { timeInMillis = resetDateMillis }
    // Both year and day-of-year must match; any other date, earlier or several days ahead, yields
    // Tomorrow.
    val sameDay = now.get(Calendar.YEAR) == reset.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == reset.get(Calendar.DAY_OF_YEAR)
    return if (sameDay) ResetDay.Today else ResetDay.Tomorrow
}
