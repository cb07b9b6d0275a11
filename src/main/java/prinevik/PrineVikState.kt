/*
 * Picker screen state: title, wheel items and the chosen key, null until set.
 */
package prinevik

import app.indicator.WheelPickerItem
import mvi.UiState

data class PrineVikState(
    val title: CharSequence = "",
    val items: List<WheelPickerItem> = emptyList(),
    val selectedKey: Int? = null
) : UiState
