/*
 * Holds an unlimited plan's label, daily high-speed allowance, throttled speed and day counts.
 */
package app.dto

data class UnlimitedPlanDto(
    val label: String,
    val highSpeedDailyMb: Int,
    val throttledKbps: Int,
    val activationPeriodDays: Int,
    val defaultDays: Int,
)
