/*
 * Lists the verification screen's actions: arguments arriving with a phone number and month count,
 * plus four clicks that carry no data.
 */
package app.verification2

import app.model3.PhoneNumber
import mvi.UiAction

sealed interface VerificationAction : UiAction {
    data class OnArgsReceived(
        val phoneNumber: PhoneNumber,
        val monthCount: Int
    ) : VerificationAction

    data object OnCloseClick : VerificationAction
    data object OnBackClick : VerificationAction
    data object OnNumberInfoClick : VerificationAction
    data object OnVerificationClick : VerificationAction
}
