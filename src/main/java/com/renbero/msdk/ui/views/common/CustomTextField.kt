/*
 * Renders a labelled Material text field whose text lives in local state. That state is seeded
 * once from initialValue and is replaced whenever a non-null value changes. Each edit goes through
 * a length cap and an optional transformer before it is stored and reported to onValueChange with
 * a validity flag. Validator messages come from onRequestValidatorMessage and are computed only on
 * focus loss and after an external value arrives, not on each keystroke. Focus and error state
 * pick the border, background and label colours, and a validator message takes precedence over the
 * caller's message in the text below the field.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbero.msdk.ui.theme.LocalColors
import com.renbero.msdk.ui.theme.LocalShapes
import com.renbero.msdk.ui.theme.SDKColorInput
import com.renbero.msdk.ui.theme.defaults.SdkColorDefaults

@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    value: String? = null,
    initialValue: String?,
    isError: Boolean = false,
    message: String? = null,
    textStyle: TextStyle? = null,
    singleLine: Boolean = false,
    shape: Shape = LocalShapes.current.radius8,
    colors: SDKColorInput = SdkColorDefaults.inputColor(),
    onValueChange: (String, Boolean) -> Unit,
    onRequestValidatorMessage: ((String) -> String?)? = null,
    valueTransformer: ((String) -> String)? = null,
    onFocusChange: ((Boolean) -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Text,
    label: String,
    placeholder: String? = null,
    isDisabled: Boolean = false,
    isEditable: Boolean = true,
    isRequired: Boolean,
    trailingIcon: @Composable (() -> Unit)? = null,
    maxLength: Int? = null,
    testTag: String?,
) {
    // The remember call has no key, so initialValue is read only on first composition and later
    // changes to it are ignored.
    val text = remember { mutableStateOf(initialValue ?: "") }
    // Null means no validator message; it stays null until the first focus loss or external value.
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isFocused = remember { mutableStateOf(false) }
    // Keyed on keyboardType, so the options are rebuilt only when it changes; the IME action is
    // always Done.
    val keyboardOptions = remember(keyboardType) {
        KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done)
    }
    val requiredDescription = stringResource(2131887491)

    // An edit longer than maxLength is dropped whole, not truncated: with maxLength 5, pasting
    // "abcdef" leaves the text unchanged and onValueChange is not called. The length is checked
    // before the transformer runs, so transformed text may exceed maxLength.
    val onTextChange: (String) -> Unit = { newValue ->
        if (maxLength == null || newValue.length <= maxLength) {
            val result = valueTransformer?.invoke(newValue) ?: newValue
            text.value = result
            // The flag is false only for a required field left empty: required with "" gives
            // false, while a non-required field always reports true.
            onValueChange(result, !isRequired || result.isNotEmpty())
        }
    }

    // An externally supplied value replaces the typed text and is validated again.
    if (value != null) {
        // The effect reruns only when value changes, so supplying the same value twice does
        // nothing. A value longer than maxLength is rejected by onTextChange, yet the validator
        // still runs on the old text.
        LaunchedEffect(value) {
            onTextChange(value)
            // This reads text.value after onTextChange, so the transformed value is what gets
            // validated.
            errorMessage.value = onRequestValidatorMessage?.invoke(text.value)
        }
    }

    Column(modifier = modifier.fillMaxWidth()) {
        val disabledTextColor = colors.inputDisabled().value
        val defaultBackground = colors.inputBackground().value
        val textColor = colors.inputText().value

        // Background follows focus first, then the error state, then the disabled flag.
        val backgroundColor = when {
            // Focus wins, so a focused field keeps the default background even while in error.
            isFocused.value -> defaultBackground
            !isError && errorMessage.value == null ->
                if (isDisabled) defaultBackground
                else defaultBackground
            else -> LocalColors.current.error
        }
        val cursorColor = LocalColors.current.primary

        val textFieldColors = TextFieldDefaults.textFieldColors(
            textColor = textColor,
            disabledTextColor = disabledTextColor,
            backgroundColor = backgroundColor,
            cursorColor = cursorColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            disabledLabelColor = disabledTextColor,
        )

        // Same precedence as the background: the focus border replaces the error border while the
        // field is focused.
        val borderColor = when {
            isFocused.value -> colors.inputFocus().value
            !isError && errorMessage.value == null -> Color.Transparent
            else -> colors.inputError().value
        }

        TextField(
            value = text.value,
            onValueChange = onTextChange,
            modifier = Modifier
                .fillMaxWidth()
                .border(width = 2.dp, color = borderColor, shape = shape)
                .onFocusChanged { focusState ->
                    isFocused.value = focusState.isFocused
                    if (!focusState.isFocused) {
                        // Validating only on blur keeps messages from appearing mid-typing;
                        // regaining focus does not clear an existing message.
                        errorMessage.value = onRequestValidatorMessage?.invoke(text.value)
                    }
                    onFocusChange?.invoke(focusState.isFocused)
                }
                .semantics {
                    // The state description is set only for required fields, so accessibility
                    // services announce it on those alone.
                    if (isRequired) stateDescription = requiredDescription
                }
                .testTag(testTag ?: ""),
            enabled = !isDisabled,
            readOnly = !isEditable,
            textStyle = textStyle ?: TextStyle(fontSize = 16.sp),
            label = {
                Text(
                    text = if (isRequired) "$label *" else label,
                    color = when {
                        // For the label colour, disabled overrides error, and either isError or a
                        // validator message turns the label to the error colour.
                        isDisabled -> colors.inputDisabled().value
                        isError || errorMessage.value != null -> LocalColors.current.error
                        else -> colors.inputText().value
                    },
                    fontSize = if (isFocused.value || text.value.isNotEmpty()) 12.sp else 16.sp,
                )
            },
            placeholder = {
                if (placeholder != null) {
                    Text(
                        text = placeholder,
                        color = if (isDisabled) colors.inputDisabled().value else colors.inputText().value,
                    )
                }
            },
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onNext = {}),
            singleLine = singleLine,
            shape = shape,
            colors = textFieldColors,
        )

        // The block shows when either message is non-null, and the validator message wins over the
        // caller's message; isError alone, with no message, shows no text below the field.
        if (errorMessage.value != null || message != null) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = errorMessage.value ?: message ?: "",
                color = LocalColors.current.error,
                fontSize = 12.sp,
            )
        }
    }
}
