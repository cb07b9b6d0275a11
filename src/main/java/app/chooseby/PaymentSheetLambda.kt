/*
 * Draws one of two pieces of UI from a single composable callable, casting its two untyped
 * captured values differently in each branch. Kind 0 shows a Filter top-bar button only on the
 * countries tab while search mode is off. Any other kind renders the APS disclaimer text, then a
 * pay button whose amount and currency are read from the current payment session. The argument p1
 * is ignored in both branches. Callers must pass captures of the types each branch casts to, or
 * the cast fails at runtime.
 */
package app.chooseby

import app.bonus.progress.PriceFormatter
import app.payment.LocalPaymentSession
import app.payment.ui2.PayButtonAction
import app.payment.ui3.PayButton
import app.secondphone.choose.ChooseByUiState
import app.theme.LocalTypography
import app.ui.search.TopBarIconButton
import app.payment.helpers.LocalizedStrings
import com.velrato.feature.second_phone.internal.ui.choose_by.SecondPhoneChooseByContract.Tab
import payment.method.PaymentMethodModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.util.Locale

// One class for several captured composable lambdas; kind selects which body runs.
class PaymentSheetLambda(

    val kind: Int,

    val capturedA: Any?,

    val capturedB: Any?

) {

 /**
  * Kind 0 expects the screen state and the filter click callback. Other kinds expect a
  * one-argument callback and the APS payment method, both keyed into remember so PayButtonAction
  * is rebuilt only when either changes. The currency is upper-cased with Locale.ROOT so the text
  * does not depend on the device locale, e.g. "usd" becomes "USD".
  */
 @Composable operator fun invoke(p1: Any?){ when (kind) { 0 ->{ val b = capturedA as ChooseByUiState; val c1 = capturedB as () -> Unit; if (b.tab == Tab.Countries && !b.isSearchMode) { TopBarIconButton(icon = 2131231682, text = "Filter", action = c1) } }else ->{ val b = capturedA as (Any?) -> Unit; val c1 = capturedB as PaymentMethodModel.ApsPaymentMethod; Spacer(modifier = Modifier.height(10.dp)); Column(modifier = Modifier.fillMaxWidth()) { Text(text = LocalizedStrings.getLocalizedString(key = "aps_payment_disclaimer"), modifier = Modifier.fillMaxWidth().testTag("APS_PAYMENT_DISCLAIMER_TEXT"), textAlign = TextAlign.Start, style = LocalTypography.current.s14Normal); Spacer(modifier = Modifier.height(20.dp)); PayButton(modifier = Modifier.testTag("PAY_BUTTON"), enabled = true, text = LocalizedStrings.getLocalizedString(key = "button_pay"), amount = PriceFormatter.format(LocalPaymentSession.current.request.paymentAmount), currency = LocalPaymentSession.current.request.paymentCurrency.uppercase(Locale.ROOT), isLoading = false, onClick = remember(b, c1) { PayButtonAction(0, b, c1) }) } } } }

}
