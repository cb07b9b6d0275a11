/*
 * Runs an Apple Pay sale by passing the request's token and recipient info, plus the caller's
 * customer fields, to the pay repository's applePaySale call and returning its result. It mirrors
 * the auth handler, differing only in which repository method it calls.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.applePay

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.applePay.ApplePaySaleRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class ApplePaySaleRequestHandler(
    private val payRepository: PayRepository,
) : PayRequestHandler {

    /**
     * The cast requires an ApplePaySaleRequest; any other Request type fails with
     * ClassCastException before the repository is reached.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as ApplePaySaleRequest, customerFields)

    suspend fun execute(request: ApplePaySaleRequest, customerFields: List<CustomerFieldValue>?) =
        payRepository.applePaySale(
            token = request.token,
            customerFields = customerFields,
            recipientInfo = request.recipientInfo,
        )
}
