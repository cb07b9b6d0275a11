/*
 * Renders a masked, digits-only CVV entry field on top of CustomTextField. The field's valid look
 * comes from the optional validator, run through onFilter. The validity passed to the caller also
 * requires the text to be exactly maxLength long.
 */
package com.renbero.msdk.ui.views.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.stringResource
import com.renbero.msdk.ui.views.common.CustomTextField

@Composable
internal fun CvvField(
    value: String? = null,
    modifier: Modifier,
    shape: Shape = SDKTheme.shapes.radius8,
    maxLength: Int,
    placeholder: String? = null,
    onValueChanged: (text: String, isValid: Boolean) -> Unit,
    validator: ((String) -> Pair<String, Boolean>?)? = null
) {

    // Starts false and stays false when no validator is given, because onFilter then falls back to
    // false.
    val isValid = remember { mutableStateOf(false) }

    // The callbacks below are remembered and keyed on the values they capture, so they are rebuilt
    // only when maxLength, onValueChanged or validator change.
    CustomTextField(
        modifier = modifier,
        value = value,
        isValid = isValid.value,
        visualTransformation = PasswordVisualTransformation(),
        title = stringResource("title_cvv"),
        onValueChanged = remember(maxLength, onValueChanged) {
            { text: String, valid: Boolean ->
                val isValidText = text.length == maxLength && valid
                // With maxLength 3, "12" reported as valid still yields false, while a valid "123"
                // yields true.
                onValueChanged(text, isValidText)
            }
        },
        // The validator's result sets the valid state and supplies the filtered text
        onFilter = remember(validator) {
            { text: String ->
                val validateAndFilter = validator?.invoke(text)
                isValid.value = validateAndFilter?.second ?: false
                validateAndFilter?.first
            }
        },
        shape = shape,
        maxCharLength = maxLength,
        keyboardType = KeyboardType.Number,
        placeholder = placeholder,
        showCounter = true,
        transform = { text -> text.filter { it.isDigit() } }
    )
}

@Composable
@PreviewLightDark
internal fun CvvFieldPreview() {
    // No validator is passed, so this preview never shows a valid state.
    CvvField(
        modifier = Modifier,
        onValueChanged = { text: String, isValid: Boolean -> },
        maxLength = 3
    )
}
