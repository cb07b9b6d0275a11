/*
 * Runs an Apple Pay verify by sending the request's token and the caller's customer fields to the
 * pay repository's applePayVerify call and returning its result. Unlike the auth and sale
 * handlers, it sends no recipient info.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.applePay

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.applePay.ApplePayVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class ApplePayVerifyRequestHandler(
    private val payRepository: PayRepository,
) : PayRequestHandler {

    /**
     * Only an ApplePayVerifyRequest gets past this cast; any other Request type throws
     * ClassCastException.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as ApplePayVerifyRequest, customerFields)

    suspend fun execute(request: ApplePayVerifyRequest, customerFields: List<CustomerFieldValue>?) =
        payRepository.applePayVerify(
            token = request.token,
            customerFields = customerFields,
        )
}
