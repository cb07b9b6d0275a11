/*
 * Sends a new chat message through repository.confirmWithToken. On SendResult.Sent it stores the
 * returned balance through userRepository.setAmount, and any other result comes back unchanged.
 */
package com.velrato.feature_second_phone_chats.internal.domain.usecase

import app.chat.ChatParticipantsEntry
import app.chat.SendResult
import app.model3.ProviderType
import app.usecase.UseCase
import com.velrato.core.domain.repository.UserRepository
import payment.remote.PaymentApi

class SendChatMessageUseCase(
    private val repository: PaymentApi,
    private val userRepository: UserRepository,
) : UseCase<SendChatMessageUseCase.Params, SendResult> {

    data class Params(
        val participants: ChatParticipantsEntry,
        val text: String,
        val provider: ProviderType,
    )

    override suspend fun invoke(param: Params): SendResult {
        /**
         * Text that is empty or only whitespace, such as "  ", returns Failed(null) before any
         * repository call, so nothing is sent and the amount stays as it was.
         */
        if (param.text.isBlank()) return SendResult.Failed(null)
        return repository.confirmWithToken(param.participants, param.text, param.provider).also { r ->
            if (r is SendResult.Sent) userRepository.setAmount(r.balance)
        }
    }
}
