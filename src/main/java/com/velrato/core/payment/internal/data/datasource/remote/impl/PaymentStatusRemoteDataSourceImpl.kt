/*
 * Implements the ReceiptApi payment check by sending the payment id to ApiService and reducing a
 * successful response to its paid flag.
 */
package com.velrato.core.payment.internal.data.datasource.remote.impl

import com.velrato.core.payment.internal.data.datasource.remote.apiResultOf
import com.velrato.core_network.data.body.PaymentStatusRequest
import com.velrato.core_network.data.entity.ApiResult
import subscriptions.remote.ReceiptApi
import app.network.api.ApiService

internal class PaymentStatusRemoteDataSourceImpl(
    private val api: ApiService,
) : ReceiptApi {
    /**
     * Only Success is rewritten, to its paid flag, and every failure variant is returned as it
     * came from apiResultOf.
     */
    override suspend fun isPaymentPaid(paymentId: String): ApiResult<Boolean> =
        when (val r = apiResultOf { api.checkPaymentStatus(PaymentStatusRequest(paymentId)) }) {
            is ApiResult.Success      -> ApiResult.Success(r.data.paid)
            is ApiResult.ApiError     -> r
            is ApiResult.NetworkError -> r
            is ApiResult.UnknownError -> r
        }
}
