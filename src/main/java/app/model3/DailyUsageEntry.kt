/*
 * Daily quota and throttling state with optional usage figures.
 */
package app.model3

data class DailyUsageEntry(
    val highSpeedDailyMb: Int,
    val throttledKbps: Int,

    val totalMb: Long?,
    val remainingMb: Long?,

    val isThrottled: Boolean,
    val updatedAtMs: Long?,
    val nextResetAtMs: Long?,
) : Model {
    /**
     * Null if either figure is null; 500 total and 700 remaining yields 0.
     */
    fun getUsedMb(): Long? {
        return totalMb?.minus(remainingMb ?: return null)?.coerceAtLeast(0)
    }
}
