/*
 * Runs a card sale against the account token stored in the session. The token is checked first,
 * and then the request's CVV and recipient info are sent with it to cardTokenSale. It follows the
 * same order as the tokenized auth handler, differing only in which repository method it calls.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.PaymentTokenNotExistException
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.card.sale.CardSaleTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class CardSaleTokenizeRequestHandler(
    private val payRepository: PayRepository,
    private val sessionRepository: SessionRepository,
) : PayRequestHandler {

    /**
     * Any Request that is not a CardSaleTokenizeRequest makes this cast throw ClassCastException.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as CardSaleTokenizeRequest, customerFields)

    suspend fun execute(request: CardSaleTokenizeRequest, customerFields: List<CustomerFieldValue>?): Response<SaleResponse>? {
        // A null paymentInfo, a null token or a zero-length token throws
        // PaymentTokenNotExistException. In each of these cases cardTokenSale is never called.
        if (sessionRepository.paymentInfo?.token.isNullOrEmpty()) throw PaymentTokenNotExistException()

        return payRepository.cardTokenSale(
            cvv = request.cvv,
            accountToken = sessionRepository.paymentInfo?.token,
            customerFields = customerFields,
            recipientInfo = request.recipientInfo,
        )
    }
}
