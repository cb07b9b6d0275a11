/*
 * Draws a digit-only CVV field capped at cvvSize characters. The caller's onValueChanged gets
 * validity that also requires the exact cvvSize length. An optional onValidate supplies the error
 * flag that marks the field as in error.
 */
package payments.card.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.KeyboardType
import app.payment.helpers.LocalizedStrings
import com.renbero.msdk.ui.views.common.CustomTextField
import q1.w_2

@Composable
fun CvvField(
    text: String?,
    modifier: Modifier,
    shape: Shape?,
    cvvSize: Int,
    tag: String?,
    onValueChanged: (String, Boolean) -> Unit,
    onValidate: ((String) -> Pair<String?, Boolean>)? = null
) {
    // Changes only when onValidate runs. With no onValidate it stays false.
    val isError = remember {
        mutableStateOf(false)
    }

    // With cvvSize 3, an entry of 12 reaches onValueChanged as invalid even when the text field
    // itself reports it valid.
    CustomTextField(
        modifier = modifier,
        initialValue = text,
        isError = isError.value,
        visualTransformation = w_2(0),
        label = LocalizedStrings.getLocalizedString("title_cvv"),
        shape = shape,
        onValueChange = remember(cvvSize, onValueChanged) {
            { value: String, isValid: Boolean -> onValueChanged(value, isValid && value.length == cvvSize) }
        },
        onValidate = remember(onValidate) {
            { value: String ->
                val result = onValidate?.invoke(value)
                // A null result, as when no validator was given, counts as no error, and the null
                // is passed back unchanged.
                isError.value = result?.second == true
                result
            }
        },
        onFilterValue = remember {
            { value: String -> value.filter { it.isDigit() } }
        },
        keyboardType = KeyboardType.Number,
        singleLine = true,
        maxLength = cvvSize,
        testTag = tag
    )
}
