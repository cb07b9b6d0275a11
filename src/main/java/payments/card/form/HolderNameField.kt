/*
 * Draws a single-line holder name field with a localized label, using the LocalShapes radius16
 * shape when no shape is given.
 */
package payments.card.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.payment.helpers.LocalizedStrings
import app.theme.LocalShapes
import com.renbero.msdk.ui.views.common.CustomTextField
import q1.L_2

@Composable
fun HolderNameInput(
    modifier: Modifier,
    shape: Shape? = LocalShapes.current.radius16,
    leadingIcon: String?,
    placeholder: String?,
    text: String?,
    onValueChanged: (String, Boolean) -> Unit
) {
    val label = LocalizedStrings.getLocalizedString("title_holder_name")
    // Filtering keeps only letters and spaces, so Ann-Marie 2 becomes AnnMarie followed by a
    // space. A blank value is flagged as an error with no message, and the field's validity passes
    // to onValueChanged unchanged.
    CustomTextField(
        modifier = modifier,
        value = placeholder,
        initialValue = leadingIcon,
        shape = shape,
        onValueChange = remember(onValueChanged) {
            { value: String, isValid: Boolean -> onValueChanged(value, isValid) }
        },
        onValidate = remember {
            { value: String -> null to value.isBlank() }
        },
        onFilterValue = remember {
            { value: String -> value.filter { it.isLetter() || it == ' ' } }
        },
        visualTransformation = L_2.a_2.a,
        label = label,
        readOnly = false,
        singleLine = true,
        testTag = text
    )
}
