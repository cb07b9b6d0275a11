/*
 * Carries every string and row the price list renders, each defaulting to empty, so a fresh state
 * shows blank text and no competitors.
 */
package app.ui2

import mvi.UiState

data class PriceUiState(
    val title: String = "",
    val subtitle: String = "",
    val summary: String = "",
    val badge: String = "",
    val ourPrice: PriceRow = PriceRow(),
    val competitors: List<PriceRow> = emptyList(),
    val note: String = "",
    val buyLabel: String = "",
) : UiState {
    override fun toString(): String =
        "UiState(title=$title, subtitle=$subtitle, summary=$summary, badge=$badge, ourPrice=$ourPrice, " +
            "competitors=$competitors, note=$note, buyLabel=$buyLabel)"
}
