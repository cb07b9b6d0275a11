/*
 * Shows a single full-width action button under a 24 dp gap, choosing between a close button and a
 * try again button from showTryAgain; close hands the current payment to onCloseAction, while try
 * again passes the main view model to the retry presenter.
 */
package paymentresult

import Ti.CardRemovePresenter
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.presentation.main.MainViewModel
import app.payment.helpers.LocalizedStrings
import app.payment.ui3.CustomButton

@Composable
fun CloseOrRetryButton(
    showTryAgain: Boolean,
    onCloseAction: (Payment) -> Unit,
    payment: Payment,
    retryAction: CardRemovePresenter,
    presenter: MainViewModel
) {
    Column {
        // Free space
        Spacer(modifier = Modifier.height(24.dp))

        // Both buttons share this flag, which is fixed to true, so neither button is ever disabled
        // here.
        val enabled = true
        if (!showTryAgain) {
            // The test tags on each branch let UI tests tell which of the two buttons was
            // rendered.
            CustomButton(
                modifier = Modifier.testTag("CLOSE_BUTTON"),
                text = LocalizedStrings.getLocalizedString("button_close"),
                enabled = enabled,
                onClick = {
                    onCloseAction(payment)
                })
        } else {
            CustomButton(
                modifier = Modifier.testTag("TRY_AGAIN_BUTTON"),
                text = LocalizedStrings.getLocalizedString("button_try_again"),
                enabled = enabled,
                onClick = {
                    retryAction.onTryAgain(presenter)
                })
        }
    }
}
