/*
 * Sends card details to the pay repository's cardTokenize call and returns its result. It sends
 * the PAN, the expiry date split into year and month, the cardholder name and the customer fields.
 * No CVV, save flag or recipient info is sent with them.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.tokenize.CardTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class CardTokenizeRequestHandler(
    private val payRepository: PayRepository,
    private val sessionRepository: SessionRepository,
) : PayRequestHandler {

    /**
     * The cast requires a CardTokenizeRequest; any other Request type throws ClassCastException.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as CardTokenizeRequest, customerFields)

    /**
     * The expiry date goes out as two separate arguments, year and month, taken from
     * request.expiryDate.
     */
    suspend fun execute(request: CardTokenizeRequest, customerFields: List<CustomerFieldValue>?) =
        payRepository.cardTokenize(
            pan = request.pan,
            year = request.expiryDate.year,
            month = request.expiryDate.month,
            cardHolder = request.cardHolder,
            customerFields = customerFields,
        )
}
