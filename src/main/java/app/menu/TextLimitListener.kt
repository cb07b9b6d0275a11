package app.menu

import androidx.compose.runtime.MutableState

/**
 * Cuts the text to [maxLength], applies [transform], stores the result in [state] and
 * reports it together with whether it is non-empty (always true unless [singleLine]).
 */
class TextLimitListener(
    @JvmField val maxLength: Int?,
    @JvmField val transform: ((String) -> String)?,
    @JvmField val singleLine: Boolean,
    @JvmField val onValueChange: ((String, Boolean) -> Unit)?,
    @JvmField val state: MutableState<String>
) : (String) -> Unit {

    override fun invoke(text: String) {
        var input = text
        val maxLength = maxLength
        // Truncation runs before transform, so a transform that adds characters can leave the
        // result longer than maxLength.
        if (maxLength != null && input.length > maxLength) {
            input = input.substring(0 until maxLength)
        }
        val transform = transform
        if (transform != null) {
            input = transform(input)
        }
        state.value = input
        // Emptiness is judged on the stored value, after both truncation and transform.
        val isNotEmpty = !singleLine || state.value.length > 0
        onValueChange?.invoke(input, isNotEmpty)
    }
}
