/*
 * Requests call access tokens through EsimApiService and turns the replies into result values.
 * Outgoing requests send the owner id, the label and the provider as a query parameter, then map
 * the reply to Success, Error or NotEnoughBalance. HTTP failures are read from the error body: a
 * 402 becomes a balance shortfall, any other status becomes the body's message, and an unreadable
 * body rethrows the exception. Incoming requests return the token list directly.
 */
package com.velrato.rep_user.data

import com.velrato.core_network.EsimApiService
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep.numbers.domain.toPhoneProviderJson
import com.velrato.rep_user.domain.CallAccessTokenNetworkService
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import retrofit2.HttpException
import java.net.HttpURLConnection

class CallAccessTokenNetworkServiceImpl(
    private val esimApiService: EsimApiService
) : CallAccessTokenNetworkService {

    /**
     * Throws instead of returning a result when the exception is not an HttpException, when the
     * error body is absent, or when its JSON cannot be parsed.
     */
    override suspend fun requestToken(
        ownerId: String,
        label: String,
        provider: PhoneProvider
    ): CallAccessTokenNetworkService.RequestTokenResult = try {
        val response = esimApiService.getOutgoingCallsAccessToken(
            ownerId,
            label,
            provider.toPhoneProviderJson().asQueryParam()
        )
        // A reply with null data counts as an error. It uses the server's message, or a fixed text
        // if that is also null.
        response.data
            ?.let { CallAccessTokenNetworkService.RequestTokenResult.Success(it.accessToken) }
            ?: CallAccessTokenNetworkService.RequestTokenResult.Error(
                response.message ?: "Error receiving outgoing access token"
            )
    } catch (e: Exception) {
        when (e) {
            is HttpException -> {
                // For a 402, the text of the body's data field is parsed by Gson into
                // NotEnoughBalanceJson.
                if (e.code() == HttpURLConnection.HTTP_PAYMENT_REQUIRED) {
                    val refillMessage = e.response()
                        ?.errorBody()
                        ?.string()
                        ?.let { errorResponse ->
                            val resp: NotEnoughBalanceJson = Gson().fromJson(
                                JSONObject(errorResponse)
                                    .getString("data"),
                                object : TypeToken<NotEnoughBalanceJson>() {}.type
                            )
                            resp
                        }
                        ?: throw e
                    // The payload's callPrice goes to callPrice, and the error field goes to
                    // errorText.
                    CallAccessTokenNetworkService.RequestTokenResult.NotEnoughBalance(
                        callPrice = refillMessage.payload.callPrice,
                        errorText = refillMessage.error
                    )
                } else {
                    // Any other HTTP status yields an Error with the body's message field. If that
                    // field is missing, getString throws a JSONException.
                    CallAccessTokenNetworkService.RequestTokenResult.Error(
                        e.response()
                            ?.errorBody()
                            ?.string()
                            ?.let {
                                JSONObject(it).getString("message")
                            }
                            ?: throw e
                    )
                }
            }

            else -> throw e
        }
    }

    /**
     * Unlike the outgoing path, no errors are mapped here. Network and HTTP exceptions propagate
     * unchanged, and a null data or token list throws a plain Exception.
     */
    override suspend fun fetchStoredToken(provider: PhoneProvider): List<String> =
        esimApiService
            .getIncomingCallsAccessToken(provider.toPhoneProviderJson().asQueryParam())
            .data
            ?.accessTokens
            ?: throw Exception("Error receiving incoming access token")

    /**
     * Gson shape of the JSON held in a 402 body's data field.
     */
    class NotEnoughBalanceJson(
        @SerializedName("error") val error: String,
        @SerializedName("payload") val payload: PayloadJson,
        @SerializedName("status") private val status: Int
    ) {
        class PayloadJson(
            @SerializedName("callPrice") val callPrice: String,
        )
    }
}
