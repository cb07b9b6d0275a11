/*
 * Sends a Google Pay verification to the pay repository. The PayRequestHandler override narrows
 * the request type, and the typed overload forwards merchant id, token, environment and customer
 * fields to gpayVerify; unlike auth and sale, no recipient info is sent.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.googlePay

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class GooglePayVerifyRequestHandler(
    private val payRepository: PayRepository
) : PayRequestHandler {

    /**
     * Any other Request type makes this cast throw ClassCastException.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as GooglePayVerifyRequest, customerFields)

    suspend fun execute(
        request: GooglePayVerifyRequest,
        customerFields: List<CustomerFieldValue>?
    ): Response<SaleResponse>? {
        // The nullable response comes straight from the repository.
        return payRepository.gpayVerify(
            request.merchantId,
            request.token,
            request.environment,
            customerFields
        )
    }
}
