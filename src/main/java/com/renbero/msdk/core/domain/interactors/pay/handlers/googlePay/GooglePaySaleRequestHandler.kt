/*
 * Sends a Google Pay sale to the pay repository. The PayRequestHandler override narrows the
 * request type, and the typed overload forwards merchant id, token, environment, customer fields
 * and recipient info to gpaySale.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.googlePay

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePaySaleRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class GooglePaySaleRequestHandler(
    private val payRepository: PayRepository
) : PayRequestHandler {

    /**
     * Passing a Request that is not a GooglePaySaleRequest throws ClassCastException here.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as GooglePaySaleRequest, customerFields)

    suspend fun execute(
        request: GooglePaySaleRequest,
        customerFields: List<CustomerFieldValue>?
    ): Response<SaleResponse>? {
        // The repository's nullable response is returned as-is; customer fields may be null and
        // are forwarded as received.
        return payRepository.gpaySale(
            request.merchantId,
            request.token,
            request.environment,
            customerFields,
            request.recipientInfo
        )
    }
}
