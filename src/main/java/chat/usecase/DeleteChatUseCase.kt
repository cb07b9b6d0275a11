package chat.usecase

import app.chat.ChatParticipantsEntry
import app.model3.Result2
import payment.remote.PaymentApi
import app.usecase.UseCase

class DeleteChatUseCase(@JvmField val repository: PaymentApi) : UseCase<ChatParticipantsEntry, Result2<Unit>> {

    /**
     * Passes the participants entry to deleteChat and returns its Result2 as is.
     */
    override suspend fun execute(params: ChatParticipantsEntry): Result2<Unit> {
        return repository.deleteChat(params)
    }
}
