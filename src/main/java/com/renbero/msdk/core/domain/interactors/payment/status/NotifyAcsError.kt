package com.renbero.msdk.core.domain.interactors.payment.status

import com.renbero.msdk.core.base.Response

internal fun notifyAcsError(
    interactor: PaymentStatusInteractor,
    error: Response.Error,
) = interactor.onError(error.exception)
