/*
 * Turns keyboard events collected from a flow into UI effects: a HideKeyboard event clears focus
 * and hides the software keyboard, and any other event does nothing.
 */
package com.velrato.feature_countries_code.presentation.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.countrycode.KeyboardEvent
import kotlinx.coroutines.flow.FlowCollector

class ScreenStateCollector<T : KeyboardEvent>(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            // Matched by equality with the single INSTANCE; a null keyboard controller means only
            // focus is cleared.
            KeyboardEvent.HideKeyboard.INSTANCE -> {
                focusManager.clearFocus(false)
                keyboardController?.hide()
            }
        }
    }
}
