/*
 * Turns the repository's call-token responses into a small result type and keeps stored incoming
 * tokens current for each provider. Outgoing requests map each repository result to Success,
 * NoBalance or Error. Incoming refreshes fetch a list and store it only when it is non-empty. The
 * bulk refresh walks two fixed providers and refreshes each one whose stored list is empty, or
 * every one when forced.
 */
package com.velrato.core.domain.usecase.user

import app.model3.ProviderType
import app.repository2.MessageRepository

class GetCallAccessTokensUseCase(
    private val callAccessTokensRepository: MessageRepository,
) {

    suspend fun getOutgoingAccessToken(
        countryCode: String,
        timezone: String,
        providerType: ProviderType
    ) = when (val result = callAccessTokensRepository.requestOutgoingToken(countryCode, timezone, providerType)) {
        is MessageRepository.MessageResult.SuccessResult ->
            AccessTokenResult.Success(result.token)
        is MessageRepository.MessageResult.InsufficientBalanceResult ->
            AccessTokenResult.NoBalance(result.callPrice, result.errorText)
        is MessageRepository.MessageResult.ErrorResult ->
            AccessTokenResult.Error(result.text)
    }

    suspend fun refreshIncomingTokens(providerType: ProviderType): List<String> {
        val messages = callAccessTokensRepository.requestIncomingTokens(providerType)
        // An empty response is still returned but not stored, so the previously stored tokens stay
        // in place.
        if (messages.isNotEmpty()) {
            callAccessTokensRepository.setMessages(providerType, messages)
        }

        return messages
    }

    suspend fun refreshIncomingTokensIfEmpty(force: Boolean) {
        listOf(
            ProviderType.Twilio,
            ProviderType.Meldarex,
        ).forEach { provider ->
            if (callAccessTokensRepository.getMessages(provider, false).isEmpty() || force) {
                refreshIncomingTokens(provider)
            }
        }
    }

    sealed interface AccessTokenResult {
        data class Success(val token: String): AccessTokenResult
        data class NoBalance(val callPrice: String, val errMessage: String): AccessTokenResult
        data class Error(val msg: String): AccessTokenResult
    }

}
