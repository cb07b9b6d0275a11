/*
 * Callbacks for session setup: validated payment methods with saved accounts, a restored payment,
 * or a coded error.
 */
package com.renbero.msdk.core.domain.interactors.init

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount
import com.renbero.msdk.core.domain.entities.payment.Payment

interface InitDelegate {

    fun onInitReceived(paymentMethods: List<PaymentMethod>, savedAccounts: List<SavedAccount>)
    fun onPaymentRestored(payment: Payment)
    fun onError(code: ErrorCode, message: String)

}
