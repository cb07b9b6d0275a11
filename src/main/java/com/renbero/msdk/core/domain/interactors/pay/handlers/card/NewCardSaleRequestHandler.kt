/*
 * Runs a sale on a card typed in full. It maps the same fields as the card auth handler (card
 * data, save flag, recipient info and stored-card type) onto the pay repository's cardSale call
 * and returns that call's result.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.sale.NewCardSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class NewCardSaleRequestHandler(
    private val payRepository: PayRepository,
) : PayRequestHandler {

    /**
     * The cast requires a NewCardSaleRequest; any other Request type throws ClassCastException.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as NewCardSaleRequest, customerFields)

    suspend fun execute(request: NewCardSaleRequest, customerFields: List<CustomerFieldValue>?) =
        payRepository.cardSale(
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
