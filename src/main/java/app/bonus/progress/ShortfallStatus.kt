/*
 * Models either a formatted shortfall amount or the argument-free Included case.
 */
package app.bonus.progress

sealed interface ShortfallStatus {
    data class Away(val formattedShortfall: String) : ShortfallStatus
    data object Included : ShortfallStatus
}
