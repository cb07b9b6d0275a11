package com.renbero.msdk.core.domain.interactors.payment.status


import com.renbero.msdk.core.domain.entities.payment.Payment

internal fun notifyStatusChanged(
    interactor: PaymentStatusInteractor,
    payment: Payment,
) =
    payment.status?.let { status -> interactor._callback.get()?.onStatusChanged(status, payment) }
