/*
 * Draws a six-cell numeric code entry on top of one hidden BasicTextField. The field keeps the
 * real value and handles input and the IME, with its text and cursor made transparent. Its
 * decoration box draws one cell per character from the same value. A remembered focus flag, set by
 * onFocusChanged, decides which cell gets the accent border. Focus is requested when the field
 * appears with autoFocus and enabled, and again on any tap on the cells, while every edit goes to
 * onValueChange as is, so the caller holds the value and any length or digit limit.
 */
package com.velrato.core.ui.compose.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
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

/**
 * Used as each cell's height in dp; the width comes from equal row weights.
 */
val fieldWidth = 70f

/**
 * Used as the cells' corner radius in dp, not as inner padding.
 */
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
    // Remembered so the auto-focus effect and the tap handler act on the same requester across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Held as state because the decoration box reads it, so a focus change recomposes the borders.
    val isFocused = remember { mutableStateOf(false) }
    // The theme's 22 sp style; the text is drawn transparent, the style only sizes the field.
    val textStyle = Typography.localTextStyles.current.regular22
    // Keyed on both flags, so turning enabled back on while autoFocus is set requests focus again.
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
                    // Done only hides the keyboard and leaves focus in place, so a tap shows the
                    // keyboard explicitly as well as requesting focus.
                    focusRequester.requestFocus()
                    keyboardController?.show()
                }
            ) {
                innerTextField()
                // Six cells, one per character; the next empty cell gets the accent border while
                // focused, and an error draws every border in the error colour.
                val colors = EsimColorDefaults.localColors.current
                // For example, focused with "12" gives cell 2; with six characters or without
                // focus it is -1, which matches no cell.
                val activeIndex = if (isFocused.value && value.length < 6) value.length else -1
                val shape = RoundedCornerShape(fieldPadding.dp)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(fieldSpacing.dp)) {
                    for (index in 0 until 6) {
                        // An error colours all six borders and overrides the accent cell.
                        val borderColor = if (isError) colors.error else if (index == activeIndex) colors.accent else Color.Transparent
                        Box(
                            Modifier.weight(1f).height(fieldWidth.dp).clip(shape).background(colors.cardBackground)
                                .border(borderWidth.dp, borderColor, shape),
                            contentAlignment = Alignment.Center
                        ) {
                            // getOrNull leaves cells past the value's end blank, and characters
                            // after the sixth are never drawn.
                            Text(value.getOrNull(index)?.toString() ?: "", color = colors.textPrimary, style = textStyle)
                        }
                    }
                }
            }
        }
    )
}
