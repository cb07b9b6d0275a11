/*
 * Sends a Google Pay authorization to the pay repository. The generic handler entry point narrows
 * the request type, and the typed overload passes the request's merchant id, token, environment
 * and recipient info, plus the caller's customer fields, to gpayAuth.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.googlePay

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class GooglePayAuthRequestHandler(
    private val payRepository: PayRepository
) : PayRequestHandler {

    /**
     * The unchecked cast throws ClassCastException for any other Request type.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as GooglePayAuthRequest, customerFields)

    suspend fun execute(
        request: GooglePayAuthRequest,
        customerFields: List<CustomerFieldValue>?
    ): Response<SaleResponse>? {
        // Returns the repository's nullable result unchanged; null customer fields are forwarded
        // as-is.
        return payRepository.gpayAuth(
            request.merchantId,
            request.token,
            request.environment,
            customerFields,
            request.recipientInfo
        )
    }
}
