/*
 * Wraps the backend's PayPal endpoints for vault setup and payment tokens, subscription renewal,
 * profile purchase and order capture. Most methods unwrap the response envelope's data field and
 * throw with the server's message when it is absent. confirmPayment does not throw. It returns
 * an ApiResult that separates HTTP errors, network failures and other exceptions. The class holds
 * only the API service and Gson, so calls share no state and need no particular order.
 */
package com.velrato.feature_payment.data

import com.velrato.core_network.EsimApiService
import com.velrato.core_network.data.body.PayPalPurchaseProfileBody
import com.velrato.core_network.data.body.PayPalVaultPaymentTokenBody
import com.velrato.core_network.data.body.PayPalVaultSetupTokenBody
import com.velrato.core_network.data.body.TopUpBundleSubscriptionBody
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.entity.ErrorResponse
import com.velrato.feature_payment.domain.PayPalNetworkService
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.CancellationException

class PayPalNetworkServiceImpl(
    private val esimApiService: EsimApiService,
    private val gson: Gson
) : PayPalNetworkService {

    override suspend fun createVaultSetupToken(
        customerId: String,
        locale: String
    ): PayPalNetworkService.PayPalVaultSetupToken {
        val result = esimApiService.paypalVaultSetupToken(PayPalVaultSetupTokenBody(customerId, locale))
        // A null data field ends the call with an exception carrying the server's message, or the
        // fixed text when that message is also null, so callers must catch it.
        val data = result.data ?: throw Exception(result.message ?: "javaClass parse error")
        return PayPalNetworkService.PayPalVaultSetupToken(data.vaultSetupToken)
    }

    override suspend fun createPayPalOrder(
        bundleId: Int,
        discountCode: String?
    ): String {
        // Only the bundle id and discount code are sent, and the other two body slots are null.
        val result = esimApiService.paypalRenewSubscription(
            TopUpBundleSubscriptionBody(bundleId, null, discountCode, null)
        )
        val data = result.data ?: throw Exception(result.message ?: "javaClass parse error")
        return data.merchantPaymentId
    }

    override suspend fun confirmPayment(
        orderId: String,
        bundleId: String?
    ): ApiResult<String> {
        return try {
            val response = esimApiService.paypalSubscribeProfile(
                PayPalPurchaseProfileBody(orderId, bundleId)
            )
            // Only an HTTP success with a non-null data payload becomes Success. A success
            // response with no data is still reported as ApiError under the HTTP code.
            if (response.isSuccessful) {
                val data = response.body()?.data
                if (data != null) {
                    ApiResult.Success(data.merchantPaymentId)
                } else {
                    ApiResult.ApiError(
                        response.code(),
                        response.body()?.message ?: "Empty response body"
                    )
                }
            } else {
                // The error body is parsed into ErrorResponse when possible. Any parse failure
                // yields null, so the HTTP status message is used in its place.
                val errorResponse: ErrorResponse? = try {
                    gson.fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
                } catch (e: Exception) {
                    null
                }
                ApiResult.ApiError(
                    response.code(),
                    errorResponse?.message ?: response.message(),
                    errorResponse
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            // IOException is caught before the general Exception, so connection and read failures
            // become NetworkError rather than UnknownError.
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }
    }

    override suspend fun captureOrder(orderId: String): PayPalNetworkService.PayPalOrderCaptureResult {
        val result = esimApiService.paypalOrderCapture(orderId)
        val data = result.data ?: throw Exception(result.message ?: "javaClass parse error")
        return PayPalNetworkService.PayPalOrderCaptureResult(data.merchantPaymentId)
    }

    override suspend fun createVaultPaymentToken(vaultToken: String): PayPalNetworkService.PayPalVaultPaymentToken {
        val result = esimApiService.paypalVaultPaymentToken(
            PayPalVaultPaymentTokenBody(vaultToken)
        )
        val data = result.data ?: throw Exception(result.message ?: "javaClass parse error")
        return PayPalNetworkService.PayPalVaultPaymentToken(data.paymentToken)
    }

}
