/*
 * Runs a card auth against the account token held in the session rather than raw card data. The
 * token is checked first, and only then is the request's CVV sent with it to cardTokenAuth. A
 * session that has no usable token therefore never reaches the repository.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers.card

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.PaymentTokenNotExistException
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.card.auth.CardAuthTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.PayRequestHandler

internal class CardAuthTokenizeRequestHandler(
    private val payRepository: PayRepository,
    private val sessionRepository: SessionRepository,
) : PayRequestHandler {

    /**
     * Any Request that is not a CardAuthTokenizeRequest makes this cast throw ClassCastException.
     */
    override suspend fun execute(request: Request, customerFields: List<CustomerFieldValue>?) =
        execute(request as CardAuthTokenizeRequest, customerFields)

    suspend fun execute(request: CardAuthTokenizeRequest, customerFields: List<CustomerFieldValue>?): Response<SaleResponse>? {
        // Throws PaymentTokenNotExistException when paymentInfo is null, when its token is null,
        // or when the token has zero length. Because this guard runs before the repository call,
        // an auth is never sent without a token.
        if (sessionRepository.paymentInfo?.token.isNullOrEmpty()) throw PaymentTokenNotExistException()

        return payRepository.cardTokenAuth(
            cvv = request.cvv,
            accountToken = sessionRepository.paymentInfo?.token,
            customerFields = customerFields,
            recipientInfo = request.recipientInfo,
        )
    }
}
