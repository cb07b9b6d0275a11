/*
 * Runs an Apple Pay auth by passing the request's token and recipient info, together with the
 * caller's customer fields, to the pay repository's applePayAuth call. The repository's result
 * comes back unchanged; this handler adds no logic of its own.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.applePay

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.applePay.ApplePayAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class ApplePayAuthRequestHandler(
    private val payRepository: PayRepository,
) : PayRequestHandler {

    /**
     * The generic entry point casts the request and hands it to the typed overload; any Request
     * that is not an ApplePayAuthRequest makes the cast throw ClassCastException.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as ApplePayAuthRequest, customerFields)

    suspend fun execute(request: ApplePayAuthRequest, customerFields: List<CustomerFieldValue>?) =
        payRepository.applePayAuth(
            token = request.token,
            customerFields = customerFields,
            recipientInfo = request.recipientInfo,
        )
}
