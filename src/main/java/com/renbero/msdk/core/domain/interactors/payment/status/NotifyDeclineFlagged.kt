package com.renbero.msdk.core.domain.interactors.payment.status


import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.entities.status.StatusResponse

internal fun notifyDeclineFlagged(
    interactor: PaymentStatusInteractor,
    response: StatusResponse,
    payment: Payment,
) =
    interactor._callback.get()?.onCompleteWithDecline(true, response.payment.paymentMassage, payment)
