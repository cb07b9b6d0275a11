/*
 * Calls onThreeDSecureRedirectComplete on _callback's current target, and does nothing when get()
 * returns null.
 */
package com.renbero.msdk.core.domain.interactors.payment.status


internal fun PaymentStatusInteractor.notifyRedirectComplete() =
    _callback.get()?.onThreeDSecureRedirectComplete()
