package com.velrato.core.ui.compose.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.esim.theme.Typography

val fieldWidth = 70f

val fieldPadding = 12f

val fieldSpacing = 4f

val borderWidth = 1f

@Composable
fun CodeInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    enabled: Boolean = true,
    autoFocus: Boolean = true
) {
    // remember keeps one FocusRequester across recompositions, the same instance the
    // focusRequester modifier is bound to.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val isFocused = remember { mutableStateOf(false) }
    // The theme's 22 sp style; the text is drawn transparent, the style only sizes the field.
    val textStyle = Typography.localTextStyles.current.regular22
    // Keyed on autoFocus and enabled, so focus is requested again whenever either changes. A
    // disabled field is never auto-focused.
    LaunchedEffect(autoFocus, enabled) {
        if (autoFocus && enabled) {
            focusRequester.requestFocus()
        }
    }
    // The real text and cursor are hidden; the decoration box draws the code.
    BasicTextField(
        value = value,
        onValueChange = { newValue ->
            onValueChange(newValue)
        },
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged { isFocused.value = it.isFocused }
            .semantics(mergeDescendants = false) { },
        enabled = enabled,
        textStyle = textStyle.copy(color = Color.Transparent),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        singleLine = true,
        cursorBrush = SolidColor(Color.Transparent),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.clickable(enabled = enabled) {
                    // Tapping brings the keyboard back even when the field already has focus, for
                    // example after Done has hidden it.
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            ) {
                // innerTextField must still be placed, or the field gets no text input.
                innerTextField()
            }
        }
    )
}
