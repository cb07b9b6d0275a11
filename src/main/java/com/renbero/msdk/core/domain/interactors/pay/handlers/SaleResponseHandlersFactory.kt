/*
 * Sends a pay request to the handler that matches its concrete class and returns that handler's
 * sale response unchanged. Each call builds a new handler from the stored repositories.
 * payRepository goes to every handler, and sessionRepository goes only to the three tokenize
 * handlers. customerFields is passed through as its own argument next to the request. A request of
 * any class not listed, or a null request, ends in PaymentRequestTypeNotExistException rather than
 * a null result.
 */
package com.renbero.msdk.core.domain.interactors.pay.handlers

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.PaymentRequestTypeNotExistException
import com.renbero.msdk.core.data.repository.pay.PayRepository
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.sale.SaleResponse
import com.renbero.msdk.core.domain.interactors.pay.applePay.ApplePayAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.applePay.ApplePaySaleRequest
import com.renbero.msdk.core.domain.interactors.pay.applePay.ApplePayVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.card.auth.CardAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.card.auth.CardAuthTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.card.auth.SavedCardAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.card.sale.CardSaleTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.card.sale.NewCardSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.card.sale.SavedCardSaleRequest
import com.renbero.msdk.core.domain.interactors.pay.card.tokenize.CardTokenizeRequest
import com.renbero.msdk.core.domain.interactors.pay.card.verify.CardVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayAuthRequest
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePaySaleRequest
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayVerifyRequest
import com.renbero.msdk.core.domain.interactors.pay.handlers.applePay.ApplePayAuthRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.applePay.ApplePaySaleRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.applePay.ApplePayVerifyRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.CardAuthRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.CardAuthTokenizeRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.CardSaleTokenizeRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.CardTokenizeRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.CardVerifyRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.NewCardSaleRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.SavedCardAuthRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.card.SavedCardSaleRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.googlePay.GooglePayAuthRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.googlePay.GooglePaySaleRequestHandler
import com.renbero.msdk.core.domain.interactors.pay.handlers.googlePay.GooglePayVerifyRequestHandler

/**
 * Holds only the two repositories. No handler is cached, so separate execute calls never share
 * handler state.
 */
internal class SaleResponseHandlersFactory(private val payRepository: PayRepository, private val sessionRepository: SessionRepository) {

    /**
     * The request may be null. It then fails every `is` check and reaches the else branch, which
     * throws. The result is null only when the chosen handler returns null. customerFields is
     * forwarded as given, and the request's own customerFields property is not read here.
     */
    suspend fun execute(request: Request?, customerFields: List<CustomerFieldValue>?): Response<SaleResponse>? {

        // Branches are tested from top to bottom, and the first match wins. A subclass of a listed
        // class must therefore sit above its parent, or it gets the parent's handler. For example,
        // a GooglePayVerifyRequest fails the first ten checks, matches the eleventh, is smart-cast
        // and goes to a handler built with payRepository only. A new request type needs its own
        // branch here, otherwise execute throws.
        return when(request) {
            is NewCardSaleRequest -> NewCardSaleRequestHandler(payRepository).execute(request, customerFields)
            is CardAuthRequest -> CardAuthRequestHandler(payRepository).execute(request, customerFields)
            is SavedCardSaleRequest -> SavedCardSaleRequestHandler(payRepository).execute(request, customerFields)
            is SavedCardAuthRequest -> SavedCardAuthRequestHandler(payRepository).execute(request, customerFields)
            is CardVerifyRequest -> CardVerifyRequestHandler(payRepository).execute(request, customerFields)
            is CardSaleTokenizeRequest -> CardSaleTokenizeRequestHandler(payRepository, sessionRepository).execute(request, customerFields)
            is CardAuthTokenizeRequest -> CardAuthTokenizeRequestHandler(payRepository, sessionRepository).execute(request, customerFields)
            is CardTokenizeRequest -> CardTokenizeRequestHandler(payRepository, sessionRepository).execute(request, customerFields)
            is GooglePaySaleRequest -> GooglePaySaleRequestHandler(payRepository).execute(request, customerFields)
            is GooglePayAuthRequest -> GooglePayAuthRequestHandler(payRepository).execute(request, customerFields)
            is GooglePayVerifyRequest -> GooglePayVerifyRequestHandler(payRepository).execute(request, customerFields)
            is ApplePaySaleRequest -> ApplePaySaleRequestHandler(payRepository).execute(request, customerFields)
            is ApplePayAuthRequest -> ApplePayAuthRequestHandler(payRepository).execute(request, customerFields)
            is ApplePayVerifyRequest -> ApplePayVerifyRequestHandler(payRepository).execute(request, customerFields)
            else -> throw PaymentRequestTypeNotExistException()
        }
    }
}
