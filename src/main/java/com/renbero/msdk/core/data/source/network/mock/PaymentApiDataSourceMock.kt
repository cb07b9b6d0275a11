/*
 * Stands in for the payment network API: no request is sent, and each call is answered from
 * bundled JSON strings and the mock configuration. Every sale, auth, verify and tokenize call
 * decodes the same sale payload and stamps the current time. `init` chooses a payload from the
 * init config and then waits. `status` works through a queue of configured statuses, and the
 * timestamp written by sale calls and by `status` itself decides when the queue moves on. A sale
 * call therefore restarts the duration of whatever status is currently first.
 */
package com.renbero.msdk.core.data.source.network.mock

import co.touchlab.stately.collections.IsoMutableList
import co.touchlab.stately.concurrency.value
import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource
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
import com.renbero.msdk.core.data.source.network.mock.response.cardPaymentCreateSuccess
import com.renbero.msdk.core.data.source.network.mock.response.initJson
import com.renbero.msdk.core.data.source.network.mock.response.initWithCustomerFieldsAll
import com.renbero.msdk.core.data.source.network.mock.response.initWithPayment
import com.renbero.msdk.core.data.source.network.mock.response.sendClarificationSuccess
import com.renbero.msdk.core.mock.MSDKCoreMockConfig
import com.renbero.msdk.core.mock.init.MockInitCustomerFieldsConfig
import com.renbero.msdk.core.mock.payment.statuses.MockBaseStatus
import com.renbero.msdk.core.mock.payment.statuses.MockErrorStatus
import com.renbero.msdk.core.systemTimeInMillis
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json

/**
 * Request arguments are ignored throughout, so the answers depend only on `mockConfig` and on how
 * many calls were made and when.
 */
internal class PaymentApiDataSourceMock(
    private val mockConfig: MSDKCoreMockConfig,
    private val json: Json,
) : PaymentApiDataSource {

    /**
     * A FIFO queue of statuses that `status` consumes from the front. It is filled once, in
     * `init`, and is never refilled.
     */
    private val _paymentStatuses = IsoMutableList<MockBaseStatus>()
    /**
     * Holds the time of the last sale call or the last status advance. It starts at 0, so if no
     * sale call has stamped it, the first status is dropped on the first `status` call once the
     * clock reads more than that status's duration.
     */
    private var _lastStatusChecked = AtomicReference(0L)

    init {
        // With no statuses config the queue starts empty.
        _paymentStatuses.addAll(mockConfig.paymentStatusesConfig?.statuses ?: emptyList())
    }

    /**
     * Each call decodes the same fixed sale JSON again and returns it. Stamping the time makes the
     * first queued status count its duration from this sale.
     */
    private fun mockSaleResponse(): Response<ApiSaleResponse> {
        val responseContent = cardPaymentCreateSuccess

        // A malformed payload makes `decodeFromString` throw rather than return an error
        // `Response`.
        val response: ApiSaleResponse = json.decodeFromString(ApiSaleResponse.serializer(), responseContent)
        _lastStatusChecked.value = systemTimeInMillis
        return Response.Success(response)
    }

    override suspend fun accountRemove(request: ApiAccountRemoveRequest): Response<ApiAccountRemoveResponse> {
        return Response.Success(ApiAccountRemoveResponse())
    }

    override suspend fun applePayAuth(request: ApiApplePayAuthRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun applePaySale(request: ApiApplePaySaleRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun applePayVerify(request: ApiApplePayVerifyRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun cardAuth(request: ApiCardSaleRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun cardSale(request: ApiCardSaleRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun cardTokenAuth(request: ApiCardSaleTokenRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun cardTokenSale(request: ApiCardSaleTokenRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun cardTokenize(request: ApiCardTokenizeRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun cardVerify(request: ApiCardVerifyRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun gpayAuth(request: ApiGooglePayAuthRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun gpaySale(request: ApiGooglePaySaleRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun gpayVerify(request: ApiGooglePayVerifyRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    /**
     * Answers with a general error when no init config is set. Otherwise it decodes the chosen
     * JSON, waits `timeout`, and succeeds.
     */
    override suspend fun init(request: ApiInitRequest): Response<ApiInitResponse> {
        val initConfig = mockConfig.initConfig
            ?: return Response.Error.General(Exception("Init mock not initialized"))

        // The branches are checked in order, so customer fields `ALL` wins over `returnPayment`
        // when both are set.
        val responseContent = when {
            initConfig.customerFieldsConfig == MockInitCustomerFieldsConfig.ALL -> initWithCustomerFieldsAll
            initConfig.returnPayment -> initWithPayment
            else -> initJson
        }

        val response: ApiInitResponse = json.decodeFromString(ApiInitResponse.serializer(), responseContent)

        // The delay runs after decoding, so a decode failure throws at once without waiting.
        delay(initConfig.timeout.millis)

        return Response.Success(response)
    }

    override suspend fun processNotification(): Response.Success<Unit> {
        return Response.Success(Unit)
    }

    override suspend fun savedCardAuth(request: ApiSavedCardSaleRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun savedCardSale(request: ApiSavedCardSaleRequest): Response<ApiSaleResponse> {
        return mockSaleResponse()
    }

    override suspend fun sendClarificationFields(request: ApiSendClarificationFieldsRequest): Response<ApiSendClarificationFieldsResponse> {
        val responseContent = sendClarificationSuccess

        val response: ApiSendClarificationFieldsResponse =
            json.decodeFromString(ApiSendClarificationFieldsResponse.serializer(), responseContent)
        return Response.Success(response)
    }

    /**
     * Returns the status at the front of the queue. If the queue is empty, `first()` throws
     * `NoSuchElementException`.
     */
    override suspend fun status(request: ApiStatusRequest): Response<ApiStatusResponse> {
        val paymentStatus = _paymentStatuses.first()

        // Advance to the next mocked status once the current one's duration has elapsed
        if (systemTimeInMillis - _lastStatusChecked.value > (paymentStatus.duration?.millis ?: 0L)) {
            // Even when it is removed here, `paymentStatus` still holds this entry, so the status
            // that just expired is returned one last time. For example, with a duration of 3000 ms
            // and a stamp at 10000, a call at 12000 keeps it (2000 is not over 3000), while a call
            // at 13500 removes it, restamps, and still answers with it. A null duration counts as
            // 0, so that status lasts only while no millisecond has passed.
            _paymentStatuses.removeAt(0)
            _lastStatusChecked.value = systemTimeInMillis
        }

        // Error statuses are checked before content, so they return their exception even if
        // content is set.
        if (paymentStatus is MockErrorStatus) {
            return Response.Error.General(paymentStatus.exception)
        }

        // A non-error status without content yields a `NotImplementedError` whose message joins
        // the status's `paymentStatus` values.
        val responseContent = paymentStatus.content
            ?: return Response.Error.General(NotImplementedError(("Not implemented mock for status ${paymentStatus.paymentStatus?.values?.joinToString(", ")}")))

        val response: ApiStatusResponse = json.decodeFromString(ApiStatusResponse.serializer(), responseContent)
        return Response.Success(response)
    }
}
