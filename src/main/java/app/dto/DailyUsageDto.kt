/*
 * Holds one daily usage reading: fair-use limits, throttle state, optional totals and times.
 */
package app.dto

data class DailyUsageDto(
    val highSpeedDailyMb: Int,
    val throttledKbps: Int,
    val totalMb: Long?,
    val remainingMb: Long?,
    val isThrottled: Boolean,
    val updatedAtMs: Long?,
    val nextResetAtMs: Long?
)
