/*
 * Copies a platform's name and icon resource into the number screen state, leaving other fields
 * unchanged.
 */
package app.numbers

import app.locale.getIconRes
import app.model3.PlatformEntry

class StateReducer(
    private val value: PlatformEntry,
) : (NumberUiState) -> NumberUiState {

    override fun invoke(state: NumberUiState) = 
        state.copy(
            platformName = value.name,
            platformIconRes = value.getIconRes(),
        )
}
