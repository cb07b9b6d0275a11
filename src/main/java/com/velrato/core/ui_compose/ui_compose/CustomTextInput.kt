/*
 * Renders a single-line labelled text field with an error label and an optional action button
 * stacked over it in one Box. The caller owns the text: the field shows value as given and sends
 * every edit through onValueChange, so it changes only when the caller passes a new value back.
 * Remembered local state tracks focus, which decides whether the placeholder shows, and a
 * trailing-icon toggle, which swaps between the edit and close icons. Colors come from the app
 * palette supplied through a composition local.
 */
package com.velrato.core.ui_compose.ui_compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors

@Composable
fun CustomTextInput(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    isError: Boolean = false,
    errorText: String? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    showActionButton: Boolean = false,
    actionButtonText: String,
    onActionClick: (() -> Unit)?
) {
    var isTrailingIconActive by remember { mutableStateOf(false) }
    // Set from the Box's focus callback and read by the placeholder lambda.
    var hasFocus by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val colors = AppColors.LocalAppColors.current

    val onBackground = colors.onBackground
    val primaryBlue = colors.primaryBlue
    val containerColor = colors.bgSecondary

    Box(
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged {
                // Records the focus state reported for the Box so the placeholder can react to it
                // on the next recomposition.
                hasFocus = it.isFocused
            }
    ) {
        // Indicator lines are transparent in the focused, unfocused and error states, so the 12 dp
        // rounded container alone outlines the field. Text stays onBackground even in error, which
        // leaves the red error label to show the error.
        TextField(
            value = value,
            onValueChange = onValueChange,
            enabled = enabled,
            readOnly = readOnly,
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            label = { Text(label) },

            placeholder = {
                if (value.isEmpty() && hasFocus) {
                    // The placeholder appears only when the field is empty and focused. An empty
                    // field without focus shows just the label.
                    Text(placeholder)
                }
            },
            isError = isError,
            trailingIcon = {
                if (!readOnly) {
                    // A tap flips isTrailingIconActive, and the icon below is the only place that
                    // reads it. The field's text and enabled state are not affected.
                    IconButton(onClick = {
                        isTrailingIconActive = !isTrailingIconActive
                    }) {
                        Icon(
                            if (isTrailingIconActive) Icons.Filled.Close else Icons.Filled.Edit,
                            contentDescription = ""
                        )
                    }
                } else {
                    // When readOnly is set, a 20 dp spacer fills the trailing slot, so the icon
                    // area keeps its width without the button.
                    Spacer(Modifier.width(20.dp))
                }
            },
            colors =
                TextFieldDefaults.colors(
                    focusedTextColor = onBackground,
                    unfocusedTextColor = onBackground,
                    errorTextColor = onBackground,
                    focusedContainerColor = containerColor,
                    unfocusedContainerColor = containerColor,
                    errorContainerColor = containerColor,
                    cursorColor = primaryBlue,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                ),
            shape = RoundedCornerShape(12.dp),
            visualTransformation = VisualTransformation.None,
        )

        // Showing the error text needs both the flag and a message. If isError is true but
        // errorText is null, only the TextField's own error styling applies.
        val showErrorText = isError && errorText != null

        // The null check is repeated so Kotlin can smart-cast errorText to String for the Text
        // call. The check folded into showErrorText does not carry over to errorText.
        if (showErrorText && errorText != null) {
            // Aligned to the top-end corner with 16 dp top padding, so the message overlays the
            // upper right of the field.
            Text(
                text = errorText,
                color = Color.Red,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier
                    .padding(top = 16.dp, end = 8.dp)
                    .align(Alignment.TopEnd)
            )
        }

        // The button needs non-empty text, showActionButton, a non-null handler and an editable
        // field. For example, value "abc" with showActionButton true, readOnly false and an
        // onActionClick set passes this check.
        if (value.isNotEmpty() && showActionButton && onActionClick != null && !readOnly) {
            // When an error message is showing, it takes priority, so the error text and the
            // action button are never drawn at the same time.
            if (!showErrorText) {
                Button(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp),
                    onClick = onActionClick
                ) {
                    Text(actionButtonText)
                }
            }
        }
    }
}
