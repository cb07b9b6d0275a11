/*
 * Fetches call access tokens from the remote API, sending the provider's value and an identity
 * string resolved from that provider. Incoming requests return the token list or throw when
 * nothing usable comes back. Outgoing requests turn the response into a MessageResult: success
 * with the token or an error message. On an HTTP 402 they return an insufficient-balance result
 * built by parsing the error body's "data" field as NotEnoughBalanceJson.
 */
package com.velrato.core.data.datasource.remote.impl

import androidx.annotation.Keep
import app.network.api.ApiService
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.data.responses.AccessTokenJson
import com.velrato.core_network.data.responses.IncomingAccessTokenJson
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import app.common.contract.StringResolver
import app.model3.ProviderType
import org.json.JSONObject
import app.repository2.MessageRepository.MessageResult
import retrofit2.HttpException

class CallAccessTokensRemoteDataSourceImpl(
    private val api: ApiService,
    private val identityProvider: StringResolver
) {

    /**
     * Throws a plain Exception when the response, its data or the token list is null; an empty
     * list is returned as is.
     */
    suspend fun requestIncomingTokens(providerType: ProviderType): List<String> {
        val result: ResponseV5<IncomingAccessTokenJson>? = api.getIncomingCallsAccessToken(
            providerType.value,
            identityProvider.resolve(providerType)
        )
        return result?.data?.accessTokens ?: run {
            throw Exception("Error receiving incoming access token")
        }
    }

    suspend fun requestOutgoingToken(
        tutorId: String,
        subject: String,
        providerType: ProviderType
    ): MessageResult {

        // Only HttpException is caught; any other failure propagates to the caller.
        return try {
            val response: ResponseV5<AccessTokenJson>? = api.getOutgoingCallsAccessToken(
                tutorId,
                subject,
                providerType.value,
                identityProvider.resolve(providerType)
            )

            // Null data falls back to the server's message, then to a fixed text.
            response?.data?.let {
                MessageResult.SuccessResult(it.accessToken)
            } ?: MessageResult.ErrorResult(response?.message ?: "Error receiving outgoing access token")

        } catch (e: HttpException) {

            // With no readable error body the original HttpException is rethrown.
            val errorBody = e.response()?.errorBody()?.string() ?: throw e

            if (e.code() == 402) {
                // 402: the balance does not cover the call; the body carries the call price
                val json: NotEnoughBalanceJson = Gson().fromJson(
                    JSONObject(errorBody).getString("data"),
                    object : TypeToken<NotEnoughBalanceJson>() {}.type
                )
                MessageResult.InsufficientBalanceResult(
                    json.payload.callPrice,
                    json.error
                )

            } else MessageResult.ErrorResult(JSONObject(errorBody).getString("message"))
        }
    }

    @Keep
    class NotEnoughBalanceJson(
        @SerializedName("status") val status: Int,
        @SerializedName("error") val error: String,
        @SerializedName("payload") val payload: PayloadJson
    ) {
        @Keep
        class PayloadJson(@SerializedName("callPrice") val callPrice: String)
    }
}
