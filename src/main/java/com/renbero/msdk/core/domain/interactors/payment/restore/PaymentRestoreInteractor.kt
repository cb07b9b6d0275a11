/*
 * Restarts the status check for the payment stored in the session. It stops any running check,
 * builds a status request from the session payment and hands it to the status interactor with the
 * caller's delegate. Errors go to the delegate held in _callback, and cancel stops both this
 * interactor and the status check.
 */
package com.renbero.msdk.core.domain.interactors.payment.restore

import com.renbero.msdk.core.base.ErrorCode
import com.renbero.msdk.core.base.exceptions.PaymentNotFoundException
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.entities.threeDSecure.AcsReturnUrl
import com.renbero.msdk.core.domain.interactors.base.BaseInteractor
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusDelayType
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusDelegate
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusInteractor
import com.renbero.msdk.core.domain.interactors.payment.status.PaymentStatusRequest
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Interactor that restarts the status check of the session payment
 *
 */
class PaymentRestoreInteractor(
    private val paymentStatusInteractor: PaymentStatusInteractor,
    private val sessionRepository: SessionRepository,
    bgDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher
): BaseInteractor<RestorePaymentRequest, PaymentStatusDelegate>(bgDispatcher, mainDispatcher) {

    @Throws(PaymentNotFoundException::class)
    override suspend fun run(request: RestorePaymentRequest, callback: PaymentStatusDelegate?) {
        // Cancels first so an earlier status check does not keep running alongside the new one.
        paymentStatusInteractor.cancel()
        // With no payment in the session, the elvis branch throws PaymentNotFoundException.
        // Otherwise the APS flag is true only for PaymentMethodType.APS, and the delay is always
        // AFTER.
        sessionRepository.payment?.let { payment ->

            paymentStatusInteractor.execute(
                PaymentStatusRequest(
                    payment.paymentMethodType == PaymentMethodType.APS,
                    PaymentStatusDelayType.AFTER,
                    AcsReturnUrl(payment.acs?.termUrl),
                    payment.method
                ),
                callback
            )
        } ?: throw PaymentNotFoundException("Payment not received from init request")
    }

    override fun onError(error: Throwable) {
        // Uses toString when the error has no message.
        _callback.get()?.onError(ErrorCode.from(error), error.message ?: error.toString())
    }

    override fun cancel() {
        super.cancel()
        // Also stops the inner status check, which super.cancel would not reach on its own.
        paymentStatusInteractor.cancel()
    }
}
