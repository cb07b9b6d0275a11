/*
 * A focus listener that, each time focus is gained, launches the frame-delayed
 * bringIntoViewOnFocusAction in the given scope; losing focus launches nothing and cancels
 * nothing.
 */
package com.velrato.core.ui.compose.util

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BringIntoViewOnFocusListener(
    private val coroutineScope: CoroutineScope,
    private val requester: BringIntoViewRequester
) : Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {
        if (state.isFocused) {
            coroutineScope.launch {
                bringIntoViewOnFocusAction(requester)
            }
        }
    }
}
