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
import theme.LocalD4Colors

/**
 * Single-line field with the hint as its floating label. The container stays ink1 in every state
 * and the indicator line is never drawn.
 */
@Composable
fun drawHintField(
    hint: String,
    value: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit
) {
    // fillMaxWidth is applied after the caller's modifiers.
    val modifier = modifier
        .fillMaxWidth()
    val shape = RoundedCornerShape(20.dp)

    val customColors = TextFieldDefaults.colors(
        focusedContainerColor = LocalD4Colors.current.ink1,
        focusedIndicatorColor = Color.Transparent,
        unfocusedContainerColor = LocalD4Colors.current.ink1,
        unfocusedIndicatorColor = Color.Transparent,
        disabledContainerColor = LocalD4Colors.current.ink1,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        errorContainerColor = LocalD4Colors.current.ink1,
        focusedLabelColor = LocalD4Colors.current.gray1,
        cursorColor = LocalD4Colors.current.white,
        focusedTextColor = LocalD4Colors.current.white,
        unfocusedTextColor = LocalD4Colors.current.white,
        unfocusedLabelColor = LocalD4Colors.current.gray1,
        errorLabelColor = Color.Red,
        )
    // An empty supportingText lambda, not null, still gives the field a supporting slot below it.
    // isError is fixed to false, so errorLabelColor is never used.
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
