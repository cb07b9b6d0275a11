package app.repository2

import app.model3.ProviderType
import kotlinx.coroutines.flow.MutableStateFlow

interface MessageRepository {
    /**
     * Messages are observed, read and stored per ProviderType key.
     */
    fun observeMessages(response: ProviderType): MutableStateFlow<List<String>>
    fun getMessages(response: ProviderType, useCache: Boolean): MutableList<String>
    fun setMessages(response: ProviderType, messages: MutableList<String>)
    fun setConversation(response: ProviderType?)
    suspend fun sendMessage(response: ProviderType)
    suspend fun sendReply(replyText: String, countryCode: String, response: ProviderType)

    /**
     * The interface is sealed, so a when over MessageResult is exhaustive without else.
     * NotEnoughBalance carries both a price and an error text.
     */
    sealed interface MessageResult {
        data class Error(val text: String) : MessageResult
        data class NotEnoughBalance(val callPrice: String, val errorText: String) : MessageResult
        data class Success(val token: String) : MessageResult
    }
}
