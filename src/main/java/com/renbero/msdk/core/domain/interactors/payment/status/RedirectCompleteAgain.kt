/*
 * Makes the same call as notifyRedirectComplete, on _callback's target if get() returns one.
 */
package com.renbero.msdk.core.domain.interactors.payment.status


internal fun PaymentStatusInteractor.notifyRedirectCompleteAgain() =
    _callback.get()?.onThreeDSecureRedirectComplete()
