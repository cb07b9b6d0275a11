/*
 * Packs the response, both URLs and the page type into a ThreeDSecurePage, then passes it with the
 * payment to the callback's onThreeDSecure.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePageType

internal fun PaymentStatusInteractor.notifyThreeDSecurePage(
    response: String,
    url: String,
    returnUrl: String?,
    threeDSecurePageType: ThreeDSecurePageType,
    payment: Payment
) =
    _callback.get()?.let {
        val redirectPage = ThreeDSecurePage(response, url, returnUrl, threeDSecurePageType)
        it.onThreeDSecure(
            redirectPage, payment.cascadingWithRedirect ?: false, payment
        )
    }
