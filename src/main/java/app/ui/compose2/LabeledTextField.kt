/*
 * Builds a themed, single-line labeled text field that tracks its own focus, scrolls itself into
 * view when focused and can mask its text behind a toggle, plus a variant that adds a warning row
 * underneath. drawLabeledField remembers three things, whether the text is revealed, whether the
 * field has focus, and a bring-into-view requester, and reports every focus change to onTrailing.
 * drawLabeledFieldWithSupport wraps it in a Column with fixed flag values and places an
 * icon-and-text row below, which it fades rather than removes so the layout does not shift when
 * the message appears.
 */
package app.ui.compose2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.R
import kotlinx.coroutines.launch
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Flags map to behaviour as follows: hasError turns on masking, isEnabled sets the TextField's
 * isError and shows a critical-colour border, isSecure is passed as the TextField's enabled flag,
 * and showLabel or isReadOnly hide the reveal button.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun drawLabeledField(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    hasError: Boolean = false,
    isEnabled: Boolean = false,
    showLabel: Boolean = false,
    isSecure: Boolean,
    isReadOnly: Boolean = false,
    showSupport: Boolean = false,
    supportingText: String? = null,
    onAction: (() -> Unit)? = null,
    onTrailing: ((Boolean) -> Unit)? = null
) {
    // Starts hidden and survives recomposition, but resets if this composable leaves composition.
    var passwordVisible by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // Mirrors focus from onFocusChanged so the placeholder can depend on it.
    var hasFocus by remember { mutableStateOf(false) }
    val bringIntoView = remember { BringIntoViewRequester() }
    // Scope tied to this composable, needed because bringIntoView suspends and cannot be called
    // directly from the focus callback.
    val coroutineScope = rememberCoroutineScope()

    // Transparent when isEnabled is false, so the 1 dp border is always laid out but only visible
    // in the flagged state.
    val textColor = if (isEnabled) LocalAppColors.current.textCritical else Color.Transparent
    val shape = RoundedCornerShape(12.dp)

    Box(modifier = modifier
        .fillMaxWidth()
        .bringIntoViewRequester(bringIntoView)
        .focusRequester(focusRequester)
        .onFocusChanged { focusState ->
            // Track focus and scroll the field into view once it is focused
            hasFocus = focusState.isFocused
            // Invoked on both gaining and losing focus with the new state; a null callback is
            // skipped.
            onTrailing?.invoke(focusState.isFocused)
            if (focusState.isFocused) {
                coroutineScope.launch { bringIntoView.bringIntoView() }
            }
        }) {
        // Masks only while hasError is true and reveal is off; e.g. hasError=true and
        // passwordVisible=false shows dots, and one tap on the lock shows plain text.
        val visualTransformation =
            if (hasError && !passwordVisible) PasswordVisualTransformation() else VisualTransformation.None
        // Indicator lines are transparent in every state, so the only outline is the border
        // modifier below.
        val colors = TextFieldDefaults.colors(
            focusedTextColor = LocalAppColors.current.textPrimary,
            unfocusedTextColor = LocalAppColors.current.textPrimary,
            errorTextColor = LocalAppColors.current.textPrimary,
            cursorColor = LocalAppColors.current.accent,
            focusedContainerColor = LocalAppColors.current.bgSecondary,
            unfocusedContainerColor = LocalAppColors.current.bgSecondary,
            errorContainerColor = LocalAppColors.current.bgSecondary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent
        )
        // enabled follows isSecure, so passing false disables input.
        TextField(
            value, onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .border(1.dp, textColor, shape),
            enabled = isSecure,
            label = { Text(label) },
            placeholder = {
                if (hasFocus && value.isEmpty()) {
                    // Composed only while focused and empty; otherwise the placeholder slot draws
                    // nothing.
                    Text(placeholder)
                }
            },
            trailingIcon = {
                if (hasError && !isReadOnly && !showLabel) {
                    // Flips local state only; visualTransformation is recomputed from it on the
                    // next recomposition.
                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                        Icon(imageVector = Icons.Filled.Lock, contentDescription = null)
                    }
                }
            },
            isError = isEnabled,
            visualTransformation = visualTransformation,
            singleLine = true,
            shape = shape,
            colors = colors
        )
        // The action button needs non-empty text, showSupport, a handler, a button text and not
        // read-only; it overlays the field's right end inside the Box instead of taking its own
        // space.
        if (value.isNotEmpty() && showSupport && onAction != null && supportingText != null && isReadOnly.not()) {
            TextButton(
                onClick = onAction,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 8.dp)
            ) {
                Text(supportingText)
            }
        }
    }
}

/**
 * Calls drawLabeledField with hasError and showLabel false and isSecure true, so masking and the
 * reveal button never appear and the field stays enabled; actionText becomes the inner button's
 * text while supportingText is the warning message.
 */
@Composable
fun drawLabeledFieldWithSupport(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    isEnabled: Boolean,
    supportingText: String? = null,
    showIcon: Boolean = true,
    isReadOnly: Boolean = false,
    showSupport: Boolean = false,
    actionText: String? = null,
    onAction: (() -> Unit)? = null,
    onTrailing: ((Boolean) -> Unit)? = null
) {
    // Null or blank text gives false, since null == false is false; e.g. isEnabled=true with
    // supportingText="  " keeps the warning hidden.
    val showSupportingText = isEnabled && (supportingText?.isBlank() == false)
    // Shadows the parameter; full width is appended after the caller's modifiers.
    val modifier = modifier
        .fillMaxWidth()
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The caller's modifier goes on the Column, not here; the inner field gets the default
        // Modifier and fills the Column's width on its own.
        drawLabeledField(
            label = label,
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholder,
            hasError = false,
            isEnabled = isEnabled,
            showLabel = false,
            isSecure = true,
            isReadOnly = isReadOnly,
            showSupport = showSupport,
            supportingText = actionText,
            onAction = onAction,
            onTrailing = onTrailing
        )
        // Alpha 0 hides the row but keeps its height, so showing or hiding the warning does not
        // move content below it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .alpha(if (showSupportingText) 1f else 0f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 16 dp icon, inset slightly by padding and tinted with the caution colour.
            Icon(
                painter = painterResource(R.drawable.ic_warning),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(0.7.dp),
                tint = LocalAppColors.current.textCaution
            )
            // orEmpty lets the row compose when the message is null, keeping its reserved space
            // constant.
            Text(
                text = supportingText.orEmpty(),
                modifier = Modifier,
                color = LocalAppColors.current.textOnColor,
                style = LocalAppTypography.current.medium12
            )
        }
    }
}
