/*
 * Filters phone text edits. When the text grows, the inserted run is found by stripping the common
 * prefix and suffix, and the edit is dropped if that run holds a non-digit. Shorter or
 * equal-length text always passes.
 */
package contacts.ui

import contact.fragment.PhoneUiState

class DigitsOnlyInputFilter(
    @JvmField val fieldState: PhoneUiState,
    @JvmField val onValidInput: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(newText: String) {
        val currentText = fieldState.text

        if (newText.length > currentText.length) {
            val prefixLength = currentText.commonPrefixWith(newText).length
            val oldSuffix = currentText.substring(prefixLength)
            val newSuffix = newText.substring(prefixLength)
            val suffixLength = oldSuffix.commonSuffixWith(newSuffix).length

            // For "123" becoming "1a23": the prefix is "1", the common suffix is "23" and the
            // inserted run is "a", so the edit is ignored.
            val insertedSequence = newText.substring(prefixLength, newText.length - suffixLength)
            val containsInvalidChars = insertedSequence.any { it < '0' || it > '9' }

            if (containsInvalidChars) return
        }

        onValidInput(newText)
    }
}
