package app.repository.adapters

import app.auth.model.VerifyResult
import app.remote.RemoteSource
import app.usecase.UseCase

class PhoneListLoader(private val repository: RemoteSource) : UseCase<Any, VerifyResult> {
    override suspend fun invoke(params: Any): VerifyResult {
        throw NullPointerException()
    }
}
