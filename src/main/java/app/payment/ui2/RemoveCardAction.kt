/*
 * Confirm handler for deleting a saved card: it hides the dialog, records the account being
 * removed, then runs the remove interactor for that account.
 */
package app.payment.ui2

import androidx.compose.runtime.MutableState
import app.payment.ui.CardRemovePresenter
import com.renbero.msdk.core.domain.interactors.card.remove.CardRemoveRequest
import payment.method.PaymentMethodModel

class RemoveCardAction(
    val cardRemover: CardRemovePresenter,
    val method: PaymentMethodModel.SavedCardPaymentMethod,
    val deleteDialogVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        deleteDialogVisible.value = false
        // Set before execute, so the account is already recorded when the request starts.
        cardRemover.removingAccountId = method.accountId
        cardRemover.interactor.removeInteractor.execute(
            (CardRemoveRequest(method.accountId)),
            cardRemover.interactor
        )
    }
}
