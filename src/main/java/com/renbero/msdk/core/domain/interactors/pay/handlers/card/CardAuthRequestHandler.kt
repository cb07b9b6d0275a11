/*
 * Runs a card auth for a card typed in full. It maps the request's card details, save flag,
 * recipient info and stored-card type onto the pay repository's cardAuth call and returns whatever
 * that call produces.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.auth.CardAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class CardAuthRequestHandler(
    private val payRepository: PayRepository,
) : PayRequestHandler {

    /**
     * The cast requires a CardAuthRequest; any other Request type throws ClassCastException.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as CardAuthRequest, customerFields)

    /**
     * The expiry date is split into separate year and month arguments. When storedCardType is
     * null, the safe call passes null instead of its value.
     */
    suspend fun execute(request: CardAuthRequest, customerFields: List<CustomerFieldValue>?) =
        payRepository.cardAuth(
            cvv = request.cvv,
            pan = request.pan,
            year = request.expiryDate.year,
            month = request.expiryDate.month,
            cardHolder = request.cardHolder,
            saveCard = request.saveCard,
            customerFields = customerFields,
            recipientInfo = request.recipientInfo,
            storedCardType = request.storedCardType?.value,
        )
}
