package com.velrato.core.ui.widgets

internal fun OptionsBottomSheetDialog.onOptionAction(action: OptionsBottomSheetAction) {
    // Actions are ignored unless v() holds and y() does not.
    if (!v() || y()) return

    when (action) {
        is OptionsBottomSheetAction.OnOptionClick -> onOptionSelected(action.optionId)
        OptionsBottomSheetAction.OnCloseClick -> onOptionSelected(null)
    }
    f0()
}
