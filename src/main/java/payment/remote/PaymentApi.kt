package payment.remote

import app.chat.ChatParticipantsEntry
import app.chat.SendResult
import app.model3.ProviderType
import qn.r_2

interface PaymentApi {
    fun getStateFlow(): r_2

    fun getEventFlow(): r_2

    suspend fun createOrder(sessionId: String, count: Int, selectedButton: Int?): Any?

    suspend fun confirmPayment(entry: ChatParticipantsEntry, id: Long, provider: ProviderType): SendResult

    /**
     * Takes the same entry and provider as confirmPayment, but the payment is identified by a
     * token string instead of a numeric id.
     */
    suspend fun confirmWithToken(entry: ChatParticipantsEntry, token: String, provider: ProviderType): SendResult

    suspend fun scheduleRetry(entry: ChatParticipantsEntry, id: Long): Any?

    suspend fun updateStep(entry: ChatParticipantsEntry, step: Int): Any?

    suspend fun getSession(entry: ChatParticipantsEntry): Any?

    fun logEvent(entry: ChatParticipantsEntry, code: Int, name: String, event: String)
}
