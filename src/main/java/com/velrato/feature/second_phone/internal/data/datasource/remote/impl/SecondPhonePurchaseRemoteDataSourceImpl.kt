/*
 * Buys a second phone number through the injected ApiService and reports the outcome as an
 * ApiResult instead of throwing. fetchNumberInfo chooses between the plain purchase and the KYC
 * purchase. Each path turns the NumberRequest into its own request body with a companion mapper,
 * sends it through safeBuyCall and maps only the success case. safeBuyCall unwraps the ResponseV5
 * envelope and sorts failures into ApiError, NetworkError or UnknownError. The class holds no
 * mutable state, and Gson is used only to read error bodies.
 */
package com.velrato.feature.second_phone.internal.data.datasource.remote.impl

import app.data.api.NumberApi
import app.model.BoughtNumberDto
import app.model.BoughtNumberMapper
import app.model3.ProviderType
import app.network.api.ApiService
import com.velrato.core_network.data.body.SpBuyNumberRequest
import com.velrato.core_network.data.body.SpBuyNumberWithVerificationRequest
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.BuyNumberResponse
import com.velrato.core_network.data.responses.BuyNumberWithKycResponse
import com.velrato.core_network.domain.toApiError
import com.google.gson.Gson
import http.HttpResponse
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Second-phone implementation of [NumberApi].
 */
internal class SecondPhonePurchaseRemoteDataSourceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson,
) : NumberApi {

    companion object {
        private val fallbackStatusCodes = setOf(404, 405)

        /**
         * region and count are sent only when the provider is Melbevex and are null otherwise.
         * strict is "chosen" whenever a note is given, else null.
         */
        private fun NumberApi.NumberRequest.toSpBuyNumberRequest() = SpBuyNumberRequest(
            phone = phone,
            country = countryCode,
            maxLength = maxLength,
            label = label,
            type = provider.value,
            region = (provider as? ProviderType.Melbevex)?.let { region },
            count = (provider as? ProviderType.Melbevex)?.let { count },
            sender = sender,
            note = note,
            strict = note?.let { "chosen" },
        )

        /**
         * Builds the KYC body with the entity type fixed to "individual". The request's own
         * fields, such as address requirements, format, SMS and call permissions, phone and label,
         * are grouped into a nested PropertiesBody; country, number type and provider stay at the
         * top level.
         */
        private fun NumberApi.NumberRequest.toSpKycRequest() = SpBuyNumberWithVerificationRequest(
            entityType = "individual",
            country = countryCode,
            numberType = numberType.value,
            verificationBody = SpBuyNumberWithVerificationRequest.PropertiesBody(
                address = addressRequirements.value,
                format = format,
                allowSms = allowSms,
                allowCall = allowCall,
                requireVerification = requireVerification,
                phone = phone,
                label = label,
            ),
            type = provider.value,
        )
    }

    /**
     * Routes on isKyc: true returns Success(null), because the KYC path maps any success to no
     * DTO; false returns the bought number built from the response phone.
     */
    override suspend fun fetchNumberInfo(
        options: NumberApi.NumberRequest,
        isKyc: Boolean,
    ): ApiResult<BoughtNumberDto?> =
        if (isKyc) buyNumberWithKycVerification(options) else buyNumber(options)

    // ── safe call ────────────────────────────────────────────────────────────────

    private suspend inline fun <reified T : Any> safeBuyCall(
        crossinline call: suspend () -> HttpResponse,
    ): ApiResult<T> = try {
        // Any exception thrown inside the request lambda is caught below and turned into a result,
        // so callers never see raw network exceptions.
        val response = call()
        if (response.status.isSuccess) {
            // Erasure means the cast checks only that the body is a ResponseV5 and not the type of
            // T. A body of another class throws ClassCastException, which the Exception branch
            // turns into UnknownError.
            @Suppress("UNCHECKED_CAST")
            val body = (response.body as ResponseV5<T>?)
            val data = body?.data
            // A 2xx response with a missing body or null data still fails: it becomes ApiError
            // carrying that success status and the server message, or "Empty response body" when
            // no body was present.
            if (data != null) ApiResult.Success(data)
            else ApiResult.ApiError(
                status    = response.status.value,
                message   = body?.message ?: "Empty response body",
            )
        } else {
            // Non-2xx responses are converted by toApiError, which is given Gson to read the error
            // payload.
            response.toApiError(gson)
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation keeps propagating. It must come before the Exception
        // branch, which would otherwise catch it as an UnknownError.
        throw e
    } catch (e: IOException) {
        // IOException means a transport failure, kept apart from the UnknownError raised for other
        // exceptions.
        ApiResult.NetworkError(e)
    } catch (e: Exception) {
        ApiResult.UnknownError(e)
    }

    // ── basic purchase ──────────────────────────────────────────────────────────

    internal suspend fun buyNumber(options: NumberApi.NumberRequest): ApiResult<BoughtNumberDto> {
        return buyNumberV7(options)
    }

    internal suspend fun buyNumberV7(options: NumberApi.NumberRequest): ApiResult<BoughtNumberDto> {
        // The when covers the four ApiResult variants. Only Success is remapped, and every failure
        // is returned unchanged.
        return when (val r = safeBuyCall<BuyNumberResponse> {
            esimApiService.buyNewNumber(options.toSpBuyNumberRequest())
        }) {
            is ApiResult.Success     -> ApiResult.Success(BoughtNumberMapper.toBoughtNumber(r.data.phone, false))
            is ApiResult.ApiError    -> r
            is ApiResult.NetworkError  -> r
            is ApiResult.UnknownError  -> r
        }
    }

    // ── KYC verification ──────────────────────────────────────────────────────

    internal suspend fun buyNumberWithKycVerification(options: NumberApi.NumberRequest): ApiResult<BoughtNumberDto?> =
        when (val r = safeBuyCall<BuyNumberWithKycResponse> {
            // The KYC response data is not read; reaching Success is enough to report
            // Success(null).
            esimApiService.buyNewNumberWithKycVerification(options.toSpKycRequest())
        }) {
            is ApiResult.Success     -> ApiResult.Success(null)
            is ApiResult.ApiError    -> r
            is ApiResult.NetworkError  -> r
            is ApiResult.UnknownError  -> r
        }
}
