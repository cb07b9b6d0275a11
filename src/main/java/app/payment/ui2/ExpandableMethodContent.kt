/*
 * Builds the expanded body of a saved-card payment row: the card input section, optional inline
 * customer fields, the save-card section and, when the session has no payment token, a delete
 * control with its confirmation dialog. The caller owns all lasting state as MutableState objects,
 * and this composable only reads and writes them; reading .value here makes it recompose when they
 * change. Field edits are also written straight into the method model, and confirming deletion
 * hands off to RemoveCardAction.
 */
package app.payment.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import cardinput.SavedCardInputSection
import app.payment.ui.CardRemovePresenter
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.ui.views.customerFields.CustomerFields
import ui.dialog.ActionAlertDialog
import app.payment.NavigationViewModel
import payment.method.PaymentMethodModel
import savecard.SaveCardSection
import theme.LocalSdkColors
import theme.LocalSdkTypography
import app.payment.helpers.LocalizedStrings
import utils.hasVisibleFields
import utils.visibleFields

/**
 * Must be called inside a Column because it extends ColumnScope; when called from
 * ExpandableMethodItem, deletable is true while payment state reports loading.
 */
@Composable
fun ColumnScope.ExpandableMethodContent(
    session: NavigationViewModel,
    method: PaymentMethodModel.SavedCardPaymentMethod,
    customerFields: List<CustomerFieldValue>,
    selectedFields: ArrayList<CustomerFieldValue>,
    onActionClicked: (PaymentMethodModel) -> Unit,
    cardId: String?,
    deletable: Boolean,
    cardRemover: CardRemovePresenter,
    fieldsState: MutableState<Boolean>,
    saveCardState: MutableState<Boolean>,
    saveCardFlag: MutableState<Boolean?>,
    deleteDialogVisible: MutableState<Boolean>
) {
    Spacer(Modifier.height(10.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SavedCardInputSection(
            modifier = Modifier.fillMaxWidth(),
            isCardValid = session.isMethodValid,
            onAnyClick = remember { { saveCardFlag.value = it } },
            onSaveCardChanged = remember { { saveCardState.value = it } },
            method = method
        )
        Spacer(Modifier.height(8.dp))
        // Customer fields are shown inline only when there are few visible ones
        if (customerFields.hasVisibleFields() && customerFields.visibleFields().size <= 3) {
            // With three visible fields they appear here; with four or more this block is skipped.
            // The callback stores the enabled flag both in fieldsState and on the method itself.
            CustomerFields(
                customerFields,
                selectedFields,
                method.customerFields,
                remember(method, fieldsState) { { fields, enabled ->
                    fieldsState.value = enabled
                    method.customerFields = fields
                    method.isEnabled = enabled
                } })
        }
        Spacer(Modifier.height(22.dp))
        // isCookiesEnabled comes from fieldsState, the same flag that the customer-fields callback
        // sets.
        SaveCardSection(
            actionType = session.actionType,
            method = method,
            customerFields = customerFields,
            saveCardState = saveCardState.value,
            isCookiesEnabled = fieldsState.value,
            testTagPrefix = "SAVE_CARD_",
            onClick = remember(onActionClicked, method, customerFields) {
                CardListAction(onActionClicked, method, customerFields) }
        )
        if (cardId == null) {
            Spacer(Modifier.height(15.dp))
            // While loading, a spinner replaces the underlined delete link, so the link cannot be
            // tapped until loading ends.
            if (!deletable) {
                Text(
                    text = LocalizedStrings.getLocalizedString("button_delete"),
                    modifier = Modifier
                        .clickable(onClick = remember { { deleteDialogVisible.value = true } })
                        .testTag("DELETE_CARD_BUTTON"),
                    style = LocalSdkTypography.current.buttonTextStyle.value.copy(
                        color = LocalSdkColors.current.buttonTextColor.value,
                        textDecoration = TextDecoration.Underline
                    ),
                )
            } else {
                CircularProgressIndicator(
                    color = LocalSdkColors.current.primaryColor()
                )
            }

            // Confirm runs RemoveCardAction, which hides the dialog before starting removal;
            // cancel just clears the flag. Because the dialog sits inside the cardId branch, it
            // never shows while a token is present.
            if (deleteDialogVisible.value) {
                val message = LocalizedStrings.getLocalizedString("message_delete_card_single")
                val buttonText = LocalizedStrings.getLocalizedString("button_cancel")
                val deleteText = LocalizedStrings.getLocalizedString("button_delete")
                ActionAlertDialog(
                    message,
                    remember(cardRemover, method) { RemoveCardAction(cardRemover, method, deleteDialogVisible) },
                    remember { { deleteDialogVisible.value = false } },
                    buttonText,
                    deleteText,
                    dynamicContent = session.dynamicContent,
                )
            }
        }
    }
}
