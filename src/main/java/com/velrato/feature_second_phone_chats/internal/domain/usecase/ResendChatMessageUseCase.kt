/*
 * Resends an existing message, identified by its local id, through repository.confirmPayment with
 * the chat participants and provider. When the result is SendResult.Sent, it stores the balance
 * that result carries through userRepository.setAmount.
 */
package com.velrato.feature_second_phone_chats.internal.domain.usecase

import app.chat.ChatParticipantsEntry
import app.chat.SendResult
import app.model3.ProviderType
import app.usecase.UseCase
import com.velrato.core.domain.repository.UserRepository
import payment.remote.PaymentApi

class ResendChatMessageUseCase(
    private val repository: PaymentApi,
    private val userRepository: UserRepository,
) : UseCase<ResendChatMessageUseCase.Params, SendResult> {

    data class Params(
        val participants: ChatParticipantsEntry,
        val localId: Long,
        val provider: ProviderType,
    )

    /**
     * The repository result is returned as it is, whatever its type, so a failed resend leaves the
     * stored amount unchanged.
     */
    override suspend fun invoke(param: Params) =
        repository.confirmPayment(param.participants, param.localId, param.provider).also { r ->
            if (r is SendResult.Sent) userRepository.setAmount(r.balance)
        }
}
