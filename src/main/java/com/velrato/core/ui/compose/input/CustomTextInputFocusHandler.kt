/*
 * Handles focus changes for a text input. Each change is written to the shared focusedState and
 * then passed to the optional onFocusChanged callback. Gaining focus also launches a coroutine in
 * coroutineScope that scrolls the input into view through bringIntoViewRequester.
 */
package com.velrato.core.ui.compose.input

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CustomTextInputFocusHandler(
    private val onFocusChanged: Function1<Boolean, Unit>?,
    private val coroutineScope: CoroutineScope,
    private val focusedState: MutableState<Boolean>,
    private val bringIntoViewRequester: BringIntoViewRequester
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        val isFocused = focusState.isFocused
        // State is set before the callback runs, so the callback already sees the new value in
        // focusedState.
        focusedState.value = isFocused
        onFocusChanged?.invoke(isFocused)
        if (isFocused) {
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}
