/*
 * Maps one value by kind. Kind 0 rebuilds a SliderScrollState from a saved Int and is the restore
 * half of SliderScrollState.Saver. Kind 1 marks sign-in as loading.
 */
package app.callbacks2

import app.signin.SignInUiState
import app.model3.InAppEntry
import app.values.IntValue

class MapperFunction1(val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val intValue = o as Int
                return SliderScrollState(intValue)
            }
            1 -> {
                val uiState = o as SignInUiState
                return uiState.copy(isLoading = true)
            }
            // True for entries that are not subscriptions.
            2 -> { val entry = o as InAppEntry; return !entry.isSub }
            else -> { val intValue = o as Int; return IntValue(intValue) }
        }
    }
}
