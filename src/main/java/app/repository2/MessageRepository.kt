package app.repository2

import app.model3.ProviderType
import kotlinx.coroutines.flow.MutableStateFlow

/** The call access tokens (CallAccessTokensRepositoryImpl): incoming tokens per provider, and one outgoing token. */
interface MessageRepository {
    /**
     * Tokens are observed, read and stored per ProviderType key.
     */
    fun observeMessages(provider: ProviderType): MutableStateFlow<List<String>>
    fun getMessages(provider: ProviderType, useCache: Boolean): List<String>
    fun setMessages(provider: ProviderType, tokens: List<String>)
    fun setConversation(provider: ProviderType?)
    suspend fun requestIncomingTokens(provider: ProviderType): List<String>
    suspend fun requestOutgoingToken(message: String, providerInfo: String, provider: ProviderType): MessageResult

    /**
     * The interface is sealed, so a when over MessageResult is exhaustive without else.
     * InsufficientBalanceResult carries both a price and an error text.
     */
    sealed interface MessageResult {
        data class ErrorResult(val text: String) : MessageResult
        data class InsufficientBalanceResult(val callPrice: String, val errorText: String) : MessageResult
        data class SuccessResult(val token: String) : MessageResult
    }
}
