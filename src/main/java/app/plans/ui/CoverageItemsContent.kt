/*
 * Renders the plan card at a given lazy-list index with per-item callbacks that are remembered
 * across recompositions. The single shared selectedValue holds the id of the card whose tooltip is
 * open, so at most one card shows it at a time.
 */
package app.plans.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.talnenix.TalneNixCardUi

class CoverageItemsContent(
    private val items: List<TalneNixCardUi>,
    private val onSelect: (Any?) -> Any?,
    private val onDismiss: (Any?) -> Any?,
    private val selectedValue: MutableState<String?>
) {
    @Composable
    operator fun invoke(index: Int) {
        // index must be below items.size, or the list lookup throws.
        val item = items[index]
        val onClick = remember(onSelect, item) { StringValueCallback(onSelect, item) }
        val onCoverageClick = remember(onDismiss, item) { StringValueCallbackAlt(onDismiss, item) }
        val isSelected = selectedValue.value == item.id
        val onToggle = remember(selectedValue, item) { ToggleTooltipAction(item, selectedValue) }
        val onClear = remember(selectedValue) { ClearStateAction(selectedValue) }
        CoverageTooltipCard(
            state = item, onClick = onClick, onCoverageClick = onCoverageClick,
            tooltipVisible = isSelected, onInfoClick = onToggle, onDismissTooltip = onClear
        )
    }
}
