package com.velrato.core.ui.widgets

internal fun OptionsBottomSheetDialog.onOptionAction(action: OptionsBottomSheetAction) {
    // Actions are ignored unless the sheet is added and its state not yet saved.
    if (!isAdded || isStateSaved) return

    when (action) {
        is OptionsBottomSheetAction.OnOptionClick -> onOptionSelected(action.optionId)
        is OptionsBottomSheetAction.OnCloseClick -> onOptionSelected(null)
    }
    dismiss()
}
