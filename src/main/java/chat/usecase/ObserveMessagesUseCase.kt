package chat.usecase

import app.chat.ChatMessageEntry
import app.chat.ChatParticipantsEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import payment.remote.PaymentApi
import app.usecase.UseCase2

/**
 * Use case для observing сообщений в чате (Realtime updates)
 * Возвращает Flow для continuous updates
 */
class ObserveMessagesUseCase(
    @JvmField val repository: PaymentApi,
) : UseCase2<ChatParticipantsEntry, Flow<List<ChatMessageEntry>>> {

    override fun execute(params: ChatParticipantsEntry): Flow<List<ChatMessageEntry>> {
        // Each stateFlow emission is indexed by the participants entry; a chat absent from it
        // yields an empty list, never null.
        return repository.getStateFlow().map { messagesByChat -> messagesByChat[params].orEmpty() }
            .distinctUntilChanged()
    }
}
