/*
 * Runs a card verify for a card typed in full. It sends the CVV, PAN, expiry year and month,
 * cardholder name, customer fields and stored-card type to cardVerify. Unlike the auth and sale
 * handlers, it sends no save flag and no recipient info.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.verify.CardVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class CardVerifyRequestHandler(
    private val payRepository: PayRepository,
) : PayRequestHandler {

    /**
     * Only a CardVerifyRequest passes this cast; any other Request type throws ClassCastException.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as CardVerifyRequest, customerFields)

    suspend fun execute(request: CardVerifyRequest, customerFields: List<CustomerFieldValue>?) =
        payRepository.cardVerify(
            cvv = request.cvv,
            pan = request.pan,
            year = request.expiryDate.year,
            month = request.expiryDate.month,
            cardHolder = request.cardHolder,
            customerFields = customerFields,
            storedCardType = request.storedCardType?.value,
        )
}
