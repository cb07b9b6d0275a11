/*
 * Draws a single-line search box inside a gradient border, with a leading icon, the text field and
 * its hint, plus a divider and clear icon once text exists. The text is fully controlled: the
 * field shows `searchText` and only reports edits through `onTextChange`. An optional focus
 * requester is focused when first composed, with the soft keyboard hidden. Pressing Done clears
 * focus, hides the keyboard and then calls `onSearch`.
 */
package com.velrato.core.ui.compose.input

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    searchText: String,
    hintText: String,
    onTextChange: (String) -> Unit,
    onClear: () -> Unit = { onTextChange("") },
    focusRequester: FocusRequester? = null,
    textStyle: TextStyle = LocalAppTypography.current.body,
    cursorColor: Color = LocalAppColors.current.accent,
    innerPadding: Dp = 12.dp,
    onSearch: () -> Unit = {},
    alignment: Alignment.Vertical = Alignment.CenterVertically,
    intrinsicHeight: Boolean = false
) {
    // Remembered so the same source is passed to the text field across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    interactionSource.collectIsFocusedAsState()
    // One remembered shape is shared by both background layers, so the gradient ring and the inner
    // fill have matching corners.
    val shape = remember { RoundedCornerShape(12.dp) }

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on the requester, so this runs on first composition and again whenever a different
    // requester is passed. With null, no focus is requested, but the keyboard is still hidden.
    LaunchedEffect(focusRequester) {
        focusRequester?.requestFocus()
        keyboardController?.hide()
    }

    // Built once and kept across recompositions instead of being rebuilt on each one.
    val borderBrush = remember {
        Brush.horizontalGradient(
            listOf(
                Color(0xFF05A5FF),
                Color(0xFF272D44),
                Color(0xFF00FFF0)
            )
        )
    }

    // With `intrinsicHeight`, the row takes its tallest child's minimum intrinsic height, which
    // gives the divider's `fillMaxHeight` a bounded height to fill.
    Row(
        modifier
            .fillMaxWidth()
            // Gradient border: outer gradient background inset by 2dp, then the solid fill
            .background(borderBrush, shape)
            .padding(2.dp)
            .background(Color(0xFF040A25), shape)
            .padding(innerPadding)
            .then(if (intrinsicHeight) Modifier.height(IntrinsicSize.Min) else Modifier),
        verticalAlignment = alignment
    ) {
        Image(
            painterResource(2131231231), "",
            colorFilter = ColorFilter.tint(colorResource(2131100647))
        )
        // `weight(1f)` gives the text area all the width left after the leading icon and, when
        // shown, the divider and clear icon.
        Box(
            Modifier
                .padding(start = 8.dp)
                .weight(1f)
        ) {
            // The shown text comes only from `searchText`, so an edit is visible only after the
            // caller updates that value from `onTextChange`.
            BasicTextField(
                value = searchText,
                onValueChange = { onTextChange(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .then(focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier),
                textStyle = textStyle.copy(color = LocalAppColors.current.textPrimary),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        keyboardController?.hide()
                        onSearch.invoke()
                    }
                ),
                singleLine = true,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(cursorColor)
            )
            // Drawn in the same Box over the empty field, so it sits where typed text will appear.
            // It uses `textStyle` without the `textPrimary` override.
            if (searchText.isEmpty()) {
                Text(text = hintText, color = colorResource(2131100652), style = textStyle)
            }
        }
        // With the default `onClear`, a tap sends "" to `onTextChange`, and once the caller
        // applies it this branch drops out.
        if (searchText.isNotEmpty()) {
            Box(
                Modifier
                    .padding(start = 12.dp)
                    .width(1.dp)
                    .then(if (intrinsicHeight) Modifier.fillMaxHeight() else Modifier.height(24.dp))
                    .background(colorResource(2131100647))
            )
            Image(
                painterResource(2131231732), "",
                Modifier
                    .padding(start = 12.dp)
                    .size(24.dp)
                    .clickable { onClear() }
            )
        }
    }
}
