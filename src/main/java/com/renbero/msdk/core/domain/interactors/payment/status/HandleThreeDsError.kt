/*
 * Passes the exception carried by an error response to onError, unchanged.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import com.renbero.msdk.core.base.Response

internal fun PaymentStatusInteractor.handleThreeDsError(response: Response.Error) {
    onError(response.exception)
}
