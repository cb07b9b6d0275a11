package app.repository.adapters

import app.auth.model.ResendResult
import app.remote.RemoteSource
import app.usecase.UseCase

class PhoneStatusLoader(private val repository: RemoteSource) : UseCase<Any, ResendResult> {
    override suspend fun invoke(params: Any): ResendResult {
        throw NullPointerException()
    }
}
