/*
 * Renders a required card expiry input as four digits shown through an MM/YY mask, and sends each
 * edit to the caller as an SdkExpiry string with a validity flag. Slashes are removed from
 * incoming values before display, and typed text is reduced to digits before masking.
 */
package com.renbero.msdk.ui.views.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.KeyboardType
import com.renbero.msdk.core.domain.entities.SdkExpiry
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.MaskVisualTransformation
import com.renbero.msdk.ui.utils.extensions.core.localizedString
import com.renbero.msdk.ui.views.common.CustomTextField

@Composable
fun ExpiryField(
    modifier: Modifier,
    shape: Shape = SDKTheme.shapes.radius8,
    rawValue: String?,
    text: String? = null,
    hint: String? = null,
    isDisabled: Boolean = false,
    errorText: String? = null,
    onValueChanged: (String, Boolean) -> Unit,
    onRequestValidatorMessage: (String) -> String?,
) {
    // Only the validator callback below sets this, and it drives hasError; the message text itself
    // comes from errorText.
    val error = remember { mutableStateOf(false) }
    // The mask draws the slash itself, so a stored "02/30" becomes "0230" to fit maxLength 4.
    val clearRaw = rawValue?.replace("/", "")
    val clearTxt = text?.replace("/", "")

    // An edit counts as valid only if the field has focus and the expiry passes isValid and
    // isMoreThanNow; the validator lambda always returns null, so the caller's message only
    // switches the error state.
    CustomTextField(
        modifier = modifier,
        shape = shape,
        text = clearTxt,
        value = clearRaw,
        hint = hint,
        hasError = error.value,
        visualTransformation = MaskVisualTransformation("##/##"),
        keyboardType = KeyboardType.Number,
        title = localizedString("title_expiry"),
        onValueChanged = { value, isFocused ->

            val expiry = SdkExpiry(value)

            val expiryValue = expiry.getStringValue()
            val isValid = expiry.isValid() && isFocused && expiry.isMoreThanNow()

            onValueChanged.invoke(expiryValue, isValid)
        },
        onRequestValidatorMessage = {
            error.value = onRequestValidatorMessage(it) != null
            null
        },
        onValueTransform = { value ->
            value.filter { ch -> ch.isDigit() }
        },
        disabled = isDisabled,
        isRequired = true,
        // month and year digits without the separator
        maxLength = 4,
        errorMessage = errorText
    )
}
