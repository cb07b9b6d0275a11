/*
 * Trims text-field edits to a maximum length before storing them. Each new value is compared with
 * the value already in stateValue. The result is written back to that state and forwarded to
 * onValueChange only when its text differs.
 */
package app.esim.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.text.commonPrefixWith
import kotlin.text.commonSuffixWith

class MaxLengthFilter(
    private val maxLength: Int,
    private val onValueChange: (String) -> Unit,
    private val stateValue: MutableState<TextFieldValue>
) : (TextFieldValue) -> Unit {
    override fun invoke(input: TextFieldValue): Unit {
        var result: TextFieldValue = input
        val newText: String = result.annotatedString.text
        // Over-long edits that do not grow the text, such as a deletion from a value already over
        // the limit, pass through unchanged.
        if (newText.length > maxLength) {
            val oldText: String = stateValue.value.annotatedString.text
            if (newText.length > oldText.length) {
                // Cut the inserted middle part so that the whole text fits into maxLength
                val prefix: Int = newText.commonPrefixWith(oldText).length
                // Example: maxLength 5, old "abcd", new "abXYZcd" gives prefix 2, suffix 2 and
                // capacity 1. The new part becomes "X", the text becomes "abXcd" and the cursor
                // goes to 3.
                val suffix: Int = newText.substring(prefix).commonSuffixWith(oldText.substring(prefix)).length
                // The suffix is measured only on text after the prefix, so the two never overlap.
                // A negative capacity drops the inserted part entirely.
                val additionalCapacity = maxLength - prefix - suffix
                val newPart: String = newText.substring(prefix, newText.length - suffix)
                    .take(if (additionalCapacity < 0) 0 else additionalCapacity)
                val text: String = newText.substring(0, prefix) + newPart + newText.substring(newText.length - suffix)
                val offset: Int = newPart.length + prefix
                result = TextFieldValue(text, TextRange(offset, offset))
            }
        }
        val resultText = result.annotatedString.text
        // Compared before the assignment below. The state is always written, so selection-only
        // changes are kept, but the callback fires only when the text changes.
        val hasChanges = resultText != stateValue.value.annotatedString.text
        stateValue.value = result
        if (hasChanges) {
            onValueChange(resultText)
        }
    }
}
