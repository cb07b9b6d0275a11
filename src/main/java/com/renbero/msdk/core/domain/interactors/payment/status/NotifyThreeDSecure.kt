package com.renbero.msdk.core.domain.interactors.payment.status

import atomic.load

import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.entities.threeDSecure.Acs
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePageType

internal fun notifyThreeDSecure(
    interactor: PaymentStatusInteractor,
    acs: Acs,
    response: String,
    payment: Payment,
) {
    interactor._callback.load()?.onThreeDSecure(
        ThreeDSecurePage(
            pageHTML = response,
            acsUrl = acs.acsUrl,
            callbackUrl = acs.termUrl,
            pageType = ThreeDSecurePageType.THREE_DS_1,
        ),
        payment.cascadingWithRedirect ?: false,
        payment,
    )
}
