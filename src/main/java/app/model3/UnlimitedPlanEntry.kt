/*
 * Describes a plan by label, daily high-speed megabytes, throttled kbps and day counts.
 */
package app.model3

data class UnlimitedPlanEntry(
    val label: String,
    val highSpeedDailyMb: Int,
    val throttledKbps: Int,
    val activationPeriodDays: Int,
    val defaultDays: Int,
) : Model
