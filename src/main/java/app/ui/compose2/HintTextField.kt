/*
 * Shows a single-line, full-width Material 3 text field whose hint is its floating label, with 20
 * dp rounded corners, the theme's secondary background and every indicator line made transparent.
 * The caller owns the text: the field shows value and reports each edit through onValueChange, so
 * it changes only when the caller passes the new string back in.
 */
@file:JvmName("HintTextField")

package app.ui.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

@Composable
fun drawHintField(
    hint: String,
    value: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit
) {
    // Shadows the parameter so the caller's modifier chain is kept and full width is always
    // appended after it.
    val modifier = modifier
        .fillMaxWidth()
    val shape = RoundedCornerShape(20.dp)

    // Colours are read from LocalAppColors during composition, so a theme change recomposes the
    // field with new colours; the error colours never take effect here because isError is fixed to
    // false below.
    val customColors = TextFieldDefaults.colors(
        focusedContainerColor = LocalAppColors.current.bgSecondary,
        focusedIndicatorColor = Color.Transparent,
        unfocusedContainerColor = LocalAppColors.current.bgSecondary,
        unfocusedIndicatorColor = Color.Transparent,
        disabledContainerColor = LocalAppColors.current.bgSecondary,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        errorContainerColor = LocalAppColors.current.bgSecondary,
        focusedLabelColor = LocalAppColors.current.textSecondary,
        cursorColor = LocalAppColors.current.textPrimary,
        focusedTextColor = LocalAppColors.current.textPrimary,
        unfocusedTextColor = LocalAppColors.current.textPrimary,
        unfocusedLabelColor = LocalAppColors.current.textSecondary,
        errorLabelColor = Color.Red,
        )
    // Fully qualified call to the Material 3 TextField; keyboard options and actions pass straight
    // through, so the caller chooses the keyboard type and IME action.
    androidx.compose.material3.TextField(
        value = value,
        modifier = modifier,
        onValueChange = onValueChange,
        singleLine = true,
        colors = customColors,
        label = { Text(hint) },
        supportingText = {},
        isError = false,
        shape = shape,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}
