/*
 * Immutable days picker state. selectedKey stays null until arguments arrive or the user picks an
 * item.
 */
package app.daypicker

import app.indicator.WheelPickerItem
import mvi.UiState

data class PickerState(
    val title: CharSequence = "",
    val unitLabel: String = "",
    val items: List<WheelPickerItem> = emptyList(),
    val selectedKey: Int? = null,
) : UiState
