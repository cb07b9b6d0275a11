/*
 * Daily usage is either a high-speed amount with progress and optional reset text, or a
 * reduced-speed text.
 */
package esim.setup.state

sealed interface DailyUsage {

    data class HighSpeed(
        val amount: String,
        val progress: Float,
        val resets: String?
    ) : DailyUsage

    data class Reduced(
        val text: String
    ) : DailyUsage
}
