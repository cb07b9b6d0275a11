/*
 * Pairs a ruler label with whether that stop allows info taps.
 */
package app.quavavo

data class RulerItem(
    val label: String,
    val showInfo: Boolean
)
