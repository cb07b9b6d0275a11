/*
 * Runs an auth on a card that is already saved, naming it by accountId rather than by PAN and
 * expiry date. It sends the CVV, customer fields and recipient info to savedCardAuth and returns
 * that call's result.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.card.auth.SavedCardAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class SavedCardAuthRequestHandler(
    private val payRepository: PayRepository,
) : PayRequestHandler {

    /**
     * Any Request that is not a SavedCardAuthRequest makes this cast throw ClassCastException.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as SavedCardAuthRequest, customerFields)

    suspend fun execute(request: SavedCardAuthRequest, customerFields: List<CustomerFieldValue>?) =
        payRepository.savedCardAuth(
            cvv = request.cvv,
            accountId = request.accountId,
            customerFields = customerFields,
            recipientInfo = request.recipientInfo,
        )
}
