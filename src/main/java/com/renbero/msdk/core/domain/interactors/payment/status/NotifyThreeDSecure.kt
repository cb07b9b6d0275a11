package com.renbero.msdk.core.domain.interactors.payment.status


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
    interactor._callback.get()?.onThreeDSecure(
        ThreeDSecurePage(
            content = response,
            loadUrl = acs.acsUrl,
            returnUrl = acs.termUrl,
            type = ThreeDSecurePageType.THREE_DS_1,
        ),
        payment.cascadingWithRedirect ?: false,
        payment,
    )
}
