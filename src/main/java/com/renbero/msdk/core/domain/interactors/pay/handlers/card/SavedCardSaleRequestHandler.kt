/*
 * Runs a sale on a card that is already saved, identified by accountId. It sends the CVV, customer
 * fields and recipient info to savedCardSale and returns that call's result, matching the
 * saved-card auth handler apart from the repository method.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.sale.SavedCardSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class SavedCardSaleRequestHandler(
    private val payRepository: PayRepository,
) : PayRequestHandler {

    /**
     * The cast requires a SavedCardSaleRequest; any other Request type throws ClassCastException.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as SavedCardSaleRequest, customerFields)

    suspend fun execute(request: SavedCardSaleRequest, customerFields: List<CustomerFieldValue>?) =
        payRepository.savedCardSale(
            cvv = request.cvv,
            accountId = request.accountId,
            customerFields = customerFields,
            recipientInfo = request.recipientInfo,
        )
}
