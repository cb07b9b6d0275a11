package com.renbero.msdk.core.domain.interactors.payment.status

import atomic.load

import com.renbero.msdk.core.domain.entities.payment.Payment

internal fun notifyClarificationFields(
    interactor: PaymentStatusInteractor,
    fields: List<ClarificationField>,
    payment: Payment,
) =
    interactor._callback.load()
        ?.onClarificationFields(fields, payment)
