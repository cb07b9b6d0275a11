package app.repository.adapters

import app.auth.model.SessionResult
import app.remote.RemoteWriter
import app.usecase.UseCase

class PlanDetailLoader(private val repository: RemoteWriter) : UseCase<Any, SessionResult> {
    override suspend fun invoke(params: Any): SessionResult {
        throw NullPointerException()
    }
}
