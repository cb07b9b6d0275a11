/*
 * Passes an optional participants entry to observeChatStorage and returns that call's Result2
 * message list unchanged.
 */
package chat.usecase

import app.chat.ChatMessageEntry
import app.chat.ChatParticipantsEntry
import app.model3.Result2
import payment.remote.PaymentApi
import app.usecase.UseCase

class ObserveChatsUseCase(@JvmField val repository: PaymentApi) :
    UseCase<ChatParticipantsEntry?, Result2<List<ChatMessageEntry>>> {

    /**
     * A null entry is passed on as is.
     */
    override suspend fun execute(params: ChatParticipantsEntry?): Result2<List<ChatMessageEntry>> {
        return repository.observeChatStorage(params)
    }
}
