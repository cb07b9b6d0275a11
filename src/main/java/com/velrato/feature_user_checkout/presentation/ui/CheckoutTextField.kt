/*
 * A single-line Compose text field for the checkout form, built on BasicTextField with its own
 * decoration box. The caller owns the text: value comes in and each edit goes out through
 * onValueChange, so the field shows only what the caller passes back. The one piece of state kept
 * here is whether the field has focus. The focus callback writes it and the decoration box reads
 * it to decide where the hint sits. The caller picks the keyboard type and action key, and any
 * action key goes to onImeAction.
 */
package com.velrato.feature_user_checkout.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import uikit.DrawableImage

/**
 * One line of the checkout form: the typed [value] in [textStyle]; the [hint] stands in the
 * field in [hintStyle] while it is empty and unfocused, and above the text in [labelStyle] once
 * the field is focused or filled. [stateIcon] (the validation state's drawable) is shown at the
 * end. The keyboard's action key calls [onImeAction]; each time the field gains focus
 * [onFocused] is called.
 */
@Composable
fun CheckoutTextField(
    value: String,
    hint: String,
    stateIcon: Int,
    textStyle: TextStyle,
    hintStyle: TextStyle,
    labelStyle: TextStyle,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    onImeAction: () -> Unit,
    onValueChange: (String) -> Unit,
    onFocused: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAppColors.current
    // Starts false and is remembered across recompositions; a change here recomposes the
    // decoration box, which moves the hint.
    var isFocused by remember { mutableStateOf(false) }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { state ->
            if (state.isFocused && !isFocused) onFocused()
            // This is written after the check above, so onFocused fires only on a change from
            // unfocused to focused. Repeated focus events while the field is already focused do
            // not call it again.
            isFocused = state.isFocused
        },
        textStyle = textStyle.copy(color = colors.textPrimary),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onAny = { onImeAction() }),
        singleLine = true,
        cursorBrush = SolidColor(colors.textAccent),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .heightIn(min = 60.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(colors.bgPrimary)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column the width left after the spacer and icon, so
                // long text does not push the icon out of the row.
                Column(modifier = Modifier.weight(1f)) {
                    // For example, a focused empty field gives true, and the hint shows as a label
                    // above. Unfocused with "Anna" also gives true. Unfocused and empty gives
                    // false, and the hint is drawn inside the field.
                    val raised = isFocused || value.isNotEmpty()
                    if (raised) {
                        Text(text = hint, color = colors.textSecondary, style = labelStyle)
                    }
                    Box {
                        // Box stacks its children at the same corner, so the hint lies where the
                        // typed text will start and the cursor draws over it.
                        if (!raised) {
                            Text(text = hint, color = colors.textSecondary, style = hintStyle)
                        }
                        // BasicTextField expects the decoration box to call innerTextField once;
                        // here it is called whatever raised is.
                        innerTextField()
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The state icon is drawn in every state, so the field keeps the same width across
                // validation states.
                DrawableImage(stateIcon)
            }
        }
    )
}
