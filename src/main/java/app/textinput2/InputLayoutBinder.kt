/*
 * Brings an existing TextInputLayout in line with the given hint, IME action, date-filter flag and
 * text, and writes each property only when it differs. It does nothing if the layout has no edit
 * text.
 */
package app.textinput2

import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputLayout
import app.input.DateInputFilter

internal class InputLayoutBinder(
    private val hint: String,
    private val text: String,
    private val useDoneAction: Boolean,
    private val filterEnabled: Boolean
) : (TextInputLayout) -> Unit {
    override fun invoke(layout: TextInputLayout) {
        val editText = layout.editText ?: return
        if (layout.hint?.toString() != hint) {
            layout.hint = hint
            layout.requestLayout()
        }
        val action = if (useDoneAction) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
        if (editText.imeOptions != action) editText.imeOptions = action
        // The tag remembers whether the filter is currently applied
        if (editText.tag != filterEnabled) {
            // The tag starts as null, so the first call always assigns the filters, even when the
            // result is an empty array.
            editText.tag = filterEnabled
            editText.filters = if (filterEnabled) arrayOf(DateInputFilter()) else emptyArray()
        }
        // A focused field is left alone, so text and cursor are not overwritten while the user
        // types.
        if (!editText.hasFocus() && editText.text?.toString() != text) {
            editText.setText(text)
        }
    }
}
