package com.renbero.msdk.core.domain.interactors.payment.status


import com.renbero.msdk.core.domain.entities.clarification.ClarificationField
import com.renbero.msdk.core.domain.entities.payment.Payment

internal fun notifyClarificationFields(
    interactor: PaymentStatusInteractor,
    fields: List<ClarificationField>,
    payment: Payment,
) =
    interactor._callback.get()
        ?.onClarificationFields(fields, payment)
