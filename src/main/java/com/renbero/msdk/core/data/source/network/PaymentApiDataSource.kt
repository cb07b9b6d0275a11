/*
 * Declares the payment API operations as suspend calls. Each call takes a typed request entity and
 * returns a Response wrapping a response entity. Status, init, clarification and account removal
 * each have a dedicated response type. All card, Google Pay and Apple Pay operations return the
 * shared ApiSaleResponse.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.entities.clarification.ApiSendClarificationFieldsRequest
import com.renbero.msdk.core.data.source.network.entities.clarification.ApiSendClarificationFieldsResponse
import com.renbero.msdk.core.data.source.network.entities.customer.account.ApiAccountRemoveRequest
import com.renbero.msdk.core.data.source.network.entities.customer.account.ApiAccountRemoveResponse
import com.renbero.msdk.core.data.source.network.entities.init.ApiInitRequest
import com.renbero.msdk.core.data.source.network.entities.init.ApiInitResponse
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
import com.renbero.msdk.core.data.source.network.entities.sale.applePay.ApiApplePayAuthRequest
import com.renbero.msdk.core.data.source.network.entities.sale.applePay.ApiApplePaySaleRequest
import com.renbero.msdk.core.data.source.network.entities.sale.applePay.ApiApplePayVerifyRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardSaleRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardSaleTokenRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardTokenizeRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardVerifyRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiSavedCardSaleRequest
import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePayAuthRequest
import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePaySaleRequest
import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePayVerifyRequest
import com.renbero.msdk.core.data.source.network.entities.status.ApiStatusRequest
import com.renbero.msdk.core.data.source.network.entities.status.ApiStatusResponse

internal interface PaymentApiDataSource {
    suspend fun status(request: ApiStatusRequest): Response<ApiStatusResponse>

    suspend fun init(request: ApiInitRequest): Response<ApiInitResponse>

    /**
     * Clarification has its own request and response pair rather than the shared sale response.
     */
    suspend fun sendClarificationFields(request: ApiSendClarificationFieldsRequest): Response<ApiSendClarificationFieldsResponse>

    suspend fun accountRemove(request: ApiAccountRemoveRequest): Response<ApiAccountRemoveResponse>

    suspend fun cardSale(request: ApiCardSaleRequest): Response<ApiSaleResponse>

    suspend fun savedCardSale(request: ApiSavedCardSaleRequest): Response<ApiSaleResponse>

    suspend fun cardVerify(request: ApiCardVerifyRequest): Response<ApiSaleResponse>

    /**
     * Tokenization returns the same ApiSaleResponse as the payment calls, not a dedicated token
     * type.
     */
    suspend fun cardTokenize(request: ApiCardTokenizeRequest): Response<ApiSaleResponse>

    suspend fun cardTokenSale(request: ApiCardSaleTokenRequest): Response<ApiSaleResponse>

    /**
     * Takes the same ApiCardSaleRequest as cardSale. Likewise, savedCardAuth and cardTokenAuth
     * reuse the request types of savedCardSale and cardTokenSale. Only the method called, not the
     * request shape, separates authorization from sale.
     */
    suspend fun cardAuth(request: ApiCardSaleRequest): Response<ApiSaleResponse>

    suspend fun savedCardAuth(request: ApiSavedCardSaleRequest): Response<ApiSaleResponse>

    suspend fun cardTokenAuth(request: ApiCardSaleTokenRequest): Response<ApiSaleResponse>

    /**
     * Unlike the card calls, each wallet operation has its own request type: sale, auth and
     * verify, for both Google Pay and Apple Pay. All of them still return ApiSaleResponse.
     */
    suspend fun gpaySale(request: ApiGooglePaySaleRequest): Response<ApiSaleResponse>

    suspend fun gpayAuth(request: ApiGooglePayAuthRequest): Response<ApiSaleResponse>

    suspend fun gpayVerify(request: ApiGooglePayVerifyRequest): Response<ApiSaleResponse>

    suspend fun applePaySale(request: ApiApplePaySaleRequest): Response<ApiSaleResponse>

    suspend fun applePayAuth(request: ApiApplePayAuthRequest): Response<ApiSaleResponse>

    suspend fun applePayVerify(request: ApiApplePayVerifyRequest): Response<ApiSaleResponse>

    /**
     * The only call here with no request argument and no response body; a success carries Unit.
     */
    suspend fun processNotification(): Response<Unit>

}
