/*
 * Clears stored chat messages through the repository. params is ignored, and the repository's
 * Result2 is returned unchanged.
 */
package chat.usecase

import app.model3.Result2
import payment.remote.PaymentApi
import app.usecase.UseCase

class ClearChatsUseCase(@JvmField val repository: PaymentApi) : UseCase<Any, Result2<Unit>> {

    override suspend fun execute(params: Any): Result2<Unit> {
        return repository.clearChatMessages()
    }
}
