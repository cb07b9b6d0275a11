package com.renbero.msdk.core.domain.interactors.payment.restore

import com.renbero.msdk.core.base.Request

/** Asks the restore interactor to resume the status checks of the payment held in the session. */
class RestorePaymentRequest : Request()
