/*
 * Stores every new field value, cursor-only changes included, but appends to history and calls
 * onChanged only when the text differs from the previous text.
 */
package app.ui.compose8

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class RecipientChangeHandler(
    private val history: ValueHistory,
    private val onChanged : (String)->Unit,
    private val state : MutableState<TextFieldValue>

) : Function1<TextFieldValue, Unit>
{
    override fun invoke(value: TextFieldValue) {
        val oldValue = state.value.text
        state.value = value

        val text = value.text
        if (text != oldValue) {
            history.history.addLast(text)
            onChanged(text)
        }
    }
}
