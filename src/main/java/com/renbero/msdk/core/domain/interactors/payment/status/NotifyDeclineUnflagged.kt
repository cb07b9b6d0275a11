package com.renbero.msdk.core.domain.interactors.payment.status


import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.entities.status.StatusResponse

// The first parameter of onCompleteWithDecline is left at its default value.
internal fun notifyDeclineUnflagged(
    interactor: PaymentStatusInteractor,
    response: StatusResponse,
    payment: Payment,
) =
    interactor._callback.get()
        ?.onCompleteWithDecline(paymentMessage = response.payment.paymentMassage, payment = payment)
