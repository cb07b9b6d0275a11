/*
 * Builds a state-update function from a piece of text. Variant 0 appends the text to a
 * CallUiState's entered digits. Any other variant updates a SecurityUnlockUiState.
 */
package app.call.ui

import ui.unlock.SecurityUnlockUiState
import util.LogMessageBuilder

public class DigitsUpdater(text: String, variant: Int) : Function1<Any?, Any?> {
    public val variant: Int = variant
    public val text: String = text

    override fun invoke(obj: Any?): Any? = when (variant) {
        0 -> {
            val callUiState = obj as CallUiState
            callUiState.copy(enteredDigits = LogMessageBuilder.append(callUiState.enteredDigits, this.text))
        }
        else -> {
            val securityUnlockUiState = obj as SecurityUnlockUiState
            val text = this.text
            // Only the length of the text is stored. For example, "1234" gives 4 and true, while
            // "" gives 0 and false.
            securityUnlockUiState.copy(enteredCodeLength = text.length, isCodeEntered = text.length > 0)
        }
    }
}
