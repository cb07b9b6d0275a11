/*
 * Requests outgoing call tokens from the network service and keeps each provider's incoming tokens
 * stored in the repository. An outgoing request goes straight to the network service, and its
 * result is mapped onto the sealed domain result. An incoming refresh checks the stored tokens of
 * each provider, then fetches new ones when the list is empty or a refresh is forced, and either
 * saves them or resets them. All of this work runs on the IO dispatcher.
 */
package com.velrato.rep_user.domain

import com.velrato.rep.numbers.domain.PhoneProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetCallAccessTokensUseCase(
    private val networkService: CallAccessTokenNetworkService,
    private val repository: CallAccessTokensRepository,
    private val appScope: CoroutineScope
) {
    /**
     * Callers branch on these three outcomes, and any thrown exception becomes Error with an empty
     * message.
     */
    sealed class GetAccessTokenResult {
        class Success(val token: String) : GetAccessTokenResult()
        class Error(val msg: String) : GetAccessTokenResult()
        data class NoBalance(val callPrice: String, val errMessage: String) : GetAccessTokenResult()
    }


    suspend fun getOutgoingAccessToken(
        from: String,
        to: String,
        phoneProvider: com.velrato.rep.numbers.domain.PhoneProvider
    ) = withContext(Dispatchers.IO) {
        try {
            // Each network result maps to one domain result, and NoBalance carries the server's
            // call price and error text unchanged.
            when (val result = networkService.requestToken(from, to, phoneProvider)) {
                is CallAccessTokenNetworkService.RequestTokenResult.Success -> {
                    GetAccessTokenResult.Success(result.token)
                }
                is CallAccessTokenNetworkService.RequestTokenResult.NotEnoughBalance -> {
                    GetAccessTokenResult.NoBalance(
                        result.callPrice,
                        result.errorText
                    )
                }
                is CallAccessTokenNetworkService.RequestTokenResult.Error -> {
                    GetAccessTokenResult.Error(result.text)
                }
            }
        } catch (e: Exception) {
            // A failure here is returned as Error with an empty message rather than thrown to the
            // caller.
            GetAccessTokenResult.Error("")
        }
    }


    /**
     * Twilio and Meldarex are checked one after the other; forceRefresh fetches both, otherwise only
     * a provider whose stored list is empty is fetched.
     */
    suspend fun refreshIncomingTokensIfEmpty(forceRefresh: Boolean) {
        withContext(Dispatchers.IO) {
            if (
                repository.loadTokens(
                    com.velrato.rep.numbers.domain.PhoneProvider.Twilio,
                    false
                ).isEmpty() ||
                forceRefresh
            ) {
                refreshIncomingTokens(com.velrato.rep.numbers.domain.PhoneProvider.Twilio)
            }

            if (
                repository.loadTokens(
                    com.velrato.rep.numbers.domain.PhoneProvider.Meldarex,
                    false
                ).isEmpty() ||
                forceRefresh
            ) {
                refreshIncomingTokens(com.velrato.rep.numbers.domain.PhoneProvider.Meldarex)
            }
        }
    }

    /**
     * On any failure but a cancellation the error is logged and the provider's tokens are reset
     * through the repository instead of throwing.
     */
    private suspend fun refreshIncomingTokens(phoneProvider: com.velrato.rep.numbers.domain.PhoneProvider) {
        withContext(Dispatchers.IO) {
            try {
                val tokens = networkService.fetchStoredToken(phoneProvider)
                repository.saveTokens(
                    phoneProvider = phoneProvider,
                    tokens = tokens
                )
            } catch (e: CancellationException) {
                throw e
            } catch (error: Exception) {
                Timber.e("Failed to refresh incoming tokens for $phoneProvider. Error=${error.message}")
                repository.resetTokens(phoneProvider)
            }
        }
    }

}
