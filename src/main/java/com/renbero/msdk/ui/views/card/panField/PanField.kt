/*
 * Renders the card number input as a full-width row holding one text field, with the font shrunk
 * until the initial number fits the free width. On each edit, the PAN validator's result is ANDed
 * with the field's own validity flag, and that result goes to onValueChanged. The field's valid
 * highlight is a separate flag: the validator-message callback sets it and gaining focus clears
 * it. The shared card state goes to PanVisualTransformation, and its maxLength, when present, caps
 * input length. calculateIntrinsics measures text at a given size for the shrink loop.
 */
package com.renbero.msdk.ui.views.card.panField

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.PaymentMethodCard
import com.renbero.msdk.core.validators.custom.PanValidator
import com.renbero.msdk.ui.cardScanning.CardScanningActivityContract
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.utils.extensions.core.getStringByKey
import com.renbero.msdk.ui.views.common.CustomTextField

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
internal fun PanField(
    initialValue: String,
    value: String?,
    shape: Shape = SDKTheme.shapes.radius8,
    paymentMethod: PaymentMethod,
    onScanningResult: (CardScanningActivityContract.Result) -> Unit,
    onTextChanged: ((String) -> Unit)?,
    enable: Boolean = true,
    isFocusable: Boolean = true,
    requestFocus: Boolean = true,
    errorText: String?,
    onValueChanged: (String, Boolean) -> Unit,
    onRequestValidatorMessage: (String) -> Pair<String, Boolean>?
) {
    // Remembered so one validator instance survives recompositions instead of being rebuilt on
    // every pass.
    val panValidator = remember { PanValidator() }

    // Starts null, so maxLength falls back to 19 until a card entry is stored here.
    val state = remember { mutableStateOf<PaymentMethodCard?>(null) }
    // Only the validator-message callback sets this flag true; the focus callback resets it, so it
    // begins false.
    val isValid: MutableState<Boolean> = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BoxWithConstraints(
            modifier = Modifier.weight(1f)
        ) {
            // Free width in dp, which is the constraint width minus 2 * 16 and 48; for example, a
            // 360 dp box leaves 280 dp.
            val maxWidthPx = this.maxWidth.value - 2 * 16 - 48
            val density = LocalDensity.current
            var fontSize = 16.sp
            // Measurement uses initialValue, not the live value, so typing never changes the
            // chosen size.
            var intrinsics = calculateIntrinsics(initialValue, fontSize)
            // Shrink the font until the initial value fits into the free width
            while (maxWidthPx > 0 && intrinsics.maxIntrinsicWidth > with(density) { maxWidthPx.dp.toPx() }) {
                // Each pass scales by 0.9, so the size goes 16 sp, then 14.4 sp, then 12.96 sp,
                // until the measured width fits.
                fontSize = fontSize * 0.9
                intrinsics = calculateIntrinsics(initialValue, fontSize)
            }
            val textStyle = TextStyle(
                fontSize = fontSize,
            )
            CustomTextField(
                modifier = Modifier,
                value = value,
                initialValue = initialValue,
                isValid = isValid.value,
                textStyle = textStyle,
                isRequired = true,
                shape = shape,
                onValueChanged = { value, isValid1 ->
                    val isValidFinal = panValidator.isValid(value) && isValid1
                    onValueChanged.invoke(value, isValidFinal)
                },
                onRequestValidatorMessage = remember(onRequestValidatorMessage) {
                    { text: String ->
                        val pair = onRequestValidatorMessage(text)
                        // A null pair counts as invalid, so the flag drops to false when no
                        // message is returned.
                        isValid.value = pair?.second ?: false
                        pair?.first
                    }
                },
                filter = { value -> value.filter { it.isDigit() } },
                onFocusChanged = remember {
                    { isFocused: Boolean ->
                        if (isFocused) {
                            // Only gaining focus clears the flag; losing focus leaves it unchanged
                            // until the next validator message sets it.
                            isValid.value = false
                        }
                    }
                },
                visualTransformation = PanVisualTransformation(
                    requestFocus,
                    paymentMethod,
                    onTextChanged,
                    state
                ),
                keyboardType = KeyboardType.Number,
                title = getStringByKey("title_card_number"),
                isDisabled = !enable,
                isPassword = false,
                singleLine = true,
                maxLength = state.value?.maxLength ?: 19,
                errorText = errorText
            )
        }
    }
}

/**
 * Composable because it reads LocalContext and LocalDensity; each call creates a new font family
 * resolver and measures one paragraph with no spans or placeholders.
 */
@Composable
private fun calculateIntrinsics(text: String, fontSize: TextUnit): ParagraphIntrinsics {
    val textStyle = TextStyle(fontSize = fontSize)
    val context = LocalContext.current
    val density = LocalDensity.current
    val fontFamilyResolver = createFontFamilyResolver(context)

    return ParagraphIntrinsics(
        text = text,
        style = textStyle,
        spanStyles = listOf(),
        placeholders = listOf(),
        density = density,
        fontFamilyResolver = fontFamilyResolver
    )
}
