package chat.usecase

import app.model3.Result2
import payment.remote.PaymentApi
import app.usecase.UseCase

class CountChatsUseCase(@JvmField val repository: PaymentApi) : UseCase<Any, Result2<Int>> {

    /**
     * params is never read; the count is that of the chats the repository holds, over all own numbers.
     */
    override suspend fun execute(params: Any): Result2<Int> {
        return Result2.Success(repository.getEventFlow().value.values.sumOf { it.size })
    }
}
