/*
 * Renders the day-picker state as a wheel picker dialog and turns its select, dismiss and confirm
 * callbacks into DaysPickerAction values for the caller.
 */
package app.numbers.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.daypicker.DaysPickerAction
import app.daypicker.PickerState
import app.esim.ui2.WheelPickerDialog
import app.ui.compose5.SpannedTextConverter
import resources.StringResources

private const val itemHeight = 84f

@Composable
fun Content(uiState: PickerState, onAction: (DaysPickerAction) -> Unit) {
    // remember keys the converted title on uiState.title, so recompositions with an unchanged
    // title skip the conversion; the confirm label comes from a fixed string resource id.
    WheelPickerDialog(
        title = remember(uiState.title) { SpannedTextConverter.convert(uiState.title, false) },
        items = uiState.items,
        selectedKey = uiState.selectedKey,
        itemHeight = itemHeight,
        confirmText = StringResources.stringResource(2131886192),
        onSelected = {
            onAction(DaysPickerAction.ItemSelected(it))
        },
        onDismiss = {
            onAction(DaysPickerAction.Dismiss)
        },
        onConfirm = {
            onAction(DaysPickerAction.Confirm)
        },
        unitTitle = uiState.unitLabel
    )
}
