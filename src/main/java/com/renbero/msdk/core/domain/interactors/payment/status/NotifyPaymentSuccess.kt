package com.renbero.msdk.core.domain.interactors.payment.status


import com.renbero.msdk.core.domain.entities.payment.Payment

internal fun notifyPaymentSuccess(
    interactor: PaymentStatusInteractor,
    payment: Payment,
) =
    interactor._callback.get()
        ?.onCompleteWithSuccess(payment)
