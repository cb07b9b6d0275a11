/*
 * Draws a wheel picker dialog from a PrineVikState. Item selection, apply and cancel are each
 * routed back to onAction through callback objects built with type 0.
 */
package app.ui.navigation

import prinevik.PrineVikAction
import prinevik.PrineVikState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.esim.ui2.WheelPickerDialog
import app.ui.compose5.SpannedTextConverter
import h1.f_2

/**
 * Passed to the dialog as its height.
 */
public const val DEFAULT_SIZE: Float = 97f

/**
 * This covers the cast of onAction at 112. Mapper type 0 only passes PrineVikAction values, so
 * the cast holds.
 */
@Suppress("UNCHECKED_CAST")
@Composable public fun renderNumberEntry(
  uiState: PrineVikState,
  onAction: (PrineVikAction) -> Unit
): Unit {
  // Keyed on the title, so the conversion reruns only when the title changes.
  val annotatedTitle = remember(uiState.title) {
    SpannedTextConverter.convert(uiState.title, false)
  }
  val items = uiState.items
  val selectedKey = uiState.selectedKey
  val text: String = f_2.b(2131886192)
  // Keyed on onAction, so recomposition reuses the same callback objects until a new onAction
  // arrives.
  val onItemSelected = remember(onAction) { ActionMapper(onAction as (Any) -> Unit, 0) }
  val onApply = remember(onAction) { ApplyCallback(onAction, 0) }
  val onCancel = remember(onAction) { CancelCallback(onAction, 0) }
  WheelPickerDialog(
    annotatedTitle = annotatedTitle,
    items = items,
    selectedKey = selectedKey,
    height = DEFAULT_SIZE,
    applyText = text,
    onAction = onItemSelected,
    onApply = onApply,
    onCancel = onCancel,
    modifier = null,
  )
}
