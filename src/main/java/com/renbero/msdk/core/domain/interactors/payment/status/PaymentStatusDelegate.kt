package com.renbero.msdk.core.domain.interactors.payment.status

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.domain.entities.clarification.ClarificationField
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.entities.payment.PaymentStatus
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage

/**
 * Interface for delegating payment status check results
 */
interface PaymentStatusDelegate {

    /**
     * Called when the customer has to clarify some fields
     *
     * @param [clarificationFields] - list of ClarificationField objects to be clarified
     * @param [payment] - object of payment, which triggered callback
     */
    fun onClarificationFields(clarificationFields: List<ClarificationField>, payment: Payment)

    /**
     * isTryAgain has a default but comes before required parameters. A caller can omit it only by
     * naming the later arguments.
     */
    fun onCompleteWithDecline(isTryAgain: Boolean = false, paymentMessage: String?, payment: Payment)
    fun onCompleteWithSuccess(payment: Payment)
    /**
     * PaymentRestoreInteractor calls this with ErrorCode.from(error) and the error's message, or
     * its text when the message is null.
     */
    fun onError(code: ErrorCode, message: String)
    fun onStatusChanged(status: PaymentStatus, payment: Payment)

    /**
     * Called when the customer needs to go through a 3DS page
     *
     * @param [threeDSecurePage] - ThreeDSecurePage object to show
     * @param [isCascading] - cascading flag of this 3DS step
     * @param [payment] - object of payment, which triggered callback
     *
     * @see ThreeDSecurePage
     */
    fun onThreeDSecure(threeDSecurePage: ThreeDSecurePage, isCascading: Boolean, payment: Payment)
    fun onThreeDSecureRedirectComplete()
}
