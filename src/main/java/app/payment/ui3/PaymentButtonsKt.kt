/*
 * Chooses a LabelButton from the method's customer fields. One to three visible fields give a
 * tokenize button that also needs a valid form. All-hidden fields give a tokenize button that
 * first stores the hidden values on the method. Any other case gives a confirmation button.
 */
package app.payment.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.payment.LocalsHolder
import app.payment.helpers.LocalizedStrings
import app.payment.helpers.allHidden
import app.payment.helpers.buildHiddenFieldValues
import app.payment.helpers.hasVisibleFields
import app.payment.helpers.visibleFields
import com.renbero.msdk.core.domain.entities.customer.CustomerField
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import payment.method.PaymentMethodModel

@Composable
fun PaymentButtons(
    modifier: Modifier = Modifier,
    method: PaymentMethodModel,
    customerFields: List<CustomerField>,
    enabled: Boolean,
    isFormValid: Boolean,
    onClickButton: () -> Unit
) {
    // Read during composition so the hidden-fields click handler captures the entries from the
    // latest recomposition.
    val fieldEntries = LocalsHolder.current.fieldEntries
    // For example, two visible fields take this branch, while four fall through to the later
    // checks.
    if (hasVisibleFields(customerFields) &&
        visibleFields(customerFields).size <= 3
    ) {
        LabelButton(
            modifier = modifier,
            label = LocalizedStrings.getLocalizedString("button_tokenize"),
            enabled = enabled && isFormValid,
            onClick = onClickButton
        )
    } else if (allHidden(customerFields)) {
        // This button's enablement ignores isFormValid. On click, method.customerFields is
        // overwritten before onClickButton runs, so the callback sees the stored values.
        LabelButton(
            modifier = modifier,
            label = LocalizedStrings.getLocalizedString("button_tokenize"),
            enabled = enabled,
            onClick = {
                // Store the values of the hidden fields on the method before submitting
                val manuallyFilledFields = buildHiddenFieldValues(
                    customerFields,
                    fieldEntries,
                    method.customerFields
                )
                method.customerFields = manuallyFilledFields.map { CustomerFieldValue(it.name, it.value) }
                onClickButton()
            }
        )
    } else {
        LabelButton(
            modifier = modifier,
            label = LocalizedStrings.getLocalizedString("button_confirmation"),
            enabled = enabled,
            onClick = onClickButton
        )
    }
}
