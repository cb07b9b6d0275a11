/*
 * Renders the payment summary card from values provided through LocalsHolder: the payment options,
 * the main view model and the card-remove presenter. When no payment is present it reports an
 * error. Otherwise it shows an optional recurring-payment section, the payment details and any
 * extra fields. A remembered switch state outlives recompositions and decides whether the divider
 * under the recurring section is drawn.
 */
package app.ui.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose3.ColorDefaults
import app.menu.MenuDivider
import app.payment.ErrorInfo
import app.payment.LocalsHolder
import app.payment.helpers.getRecurrentType
import app.payment.helpers.localizedString
import payment.ui.RecurrentInfoSection
import app.payment.ui.CardRemovePresenter
import payment.fields.CompleteFieldsScreen
import app.payment.ui.PaymentDetails
import app.theme.LocalColors
import app.theme.LocalShapes
import app.theme.MainFontFamily
import app.theme.Typography
import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.ui.utils.extensions.core.RecurrentTypeUI

@Composable
fun showPaymentContent(
    onError: (ErrorInfo, Boolean) -> Unit
) {
    val navigationViewModel = LocalsHolder.LocalPaymentOptions.current
    val mainViewModel = LocalsHolder.LocalMainViewModel.current
    val cardRemovePresenter : CardRemovePresenter = LocalsHolder.LocalCardRemovePresenter.current

    // The selected payment method comes from the presenter's current state and is passed to
    // PaymentDetails below.
    val selectedPaymentModelState = cardRemovePresenter.getState()
    val selectedPaymentModel = selectedPaymentModelState.selectedPaymentMethod

    val payment = mainViewModel.e
    val completeFields = payment?.completeFields
    val recurrentInfo = navigationViewModel.recurrentInfo

    // Starts as true, so the divider block is shown until the switch callback writes false.
    val recurrentSwitchState: MutableState<Boolean> = remember {
        mutableStateOf(true)
    }

    // With no payment, onError is called with true as its second argument and nothing is drawn.
    // Because the call runs during composition, it repeats on every recomposition while payment
    // stays null.
    if (payment == null) {
        onError(ErrorInfo(ErrorCode.PAYMENT_NOT_FOUND, "Not found payment in State"), true)
    }
    else {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .background(LocalColors.current.background.value, LocalShapes.current.large)
                .padding(25.dp)
        ) {
            // The recurring section appears only for a REGULAR recurrent type with register set.
            // Any other type, register false, or a null recurrentInfo skips straight to the
            // details.
            if (recurrentInfo != null &&
                recurrentInfo.getRecurrentType() == RecurrentTypeUI.REGULAR &&
                recurrentInfo.register) {
                // A missing recurringId while registration was requested shows the localized
                // failure text above the section.
                if (payment.recurringId == null) {
                    Text(
                        text = localizedString("recurring_fail"),
                        modifier = Modifier
                            .fillMaxWidth(1f),
                        fontFamily = MainFontFamily,
                        style = (Typography.current).body1.copy(
                            color = LocalColors.current.error.value,
                            textAlign = TextAlign.Center
                        ),
                    )
                    Spacer(
                        modifier = Modifier.height(15.dp)
                    )
                }

                // The remembered callback keeps the same lambda instance across recompositions and
                // writes into recurrentSwitchState.
                RecurrentInfoSection(
                    actionType = navigationViewModel.actionType,
                    paymentInfo = navigationViewModel.paymentInfo,
                    recurrentInfo = recurrentInfo,
                    labelStyle = (Typography.current).body1.copy(
                        color = ColorDefaults.onBackground().color().value,
                    ),
                    valueStyle = (Typography.current).body1.copy(
                        color = LocalColors.current.primaryText.value
                    ),
                    margins = 15.dp,
                    onRecurrentSwitch = remember {
                        { isChecked: Boolean -> recurrentSwitchState.value = isChecked }
                    }
                )
                // The divider and its spacers are drawn only while recurrentSwitchState is true.
                if (recurrentSwitchState.value) {
                    Spacer(
                        modifier = Modifier.height(15.dp)
                    )
                    MenuDivider(
                        LocalColors.current.divider.value,
                        true
                    )
                    Spacer(
                        modifier = Modifier.height(15.dp)
                    )
                }
            }
            // Details are drawn whenever a payment exists, whether or not the recurring section
            // was shown.
            PaymentDetails(
                actionType = navigationViewModel.actionType,
                paymentMethod = selectedPaymentModel,
                paymentInfo = navigationViewModel.paymentInfo,
                payment = payment
            )
            // Extra fields appear only for a non-null, non-empty list, so an empty list adds no
            // spacer either.
            if (completeFields != null && completeFields.isNotEmpty()) {
                Spacer(
                    modifier = Modifier.height(15.dp)
                )
                CompleteFieldsScreen(
                    completeFields
                )
            }
        }
    }
}
