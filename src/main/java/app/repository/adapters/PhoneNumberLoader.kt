/*
 * Use case over a RemoteSource, declared to take any parameter and produce a SendResult.
 */
package app.repository.adapters

import app.auth.model.SendResult
import app.remote.RemoteSource
import app.usecase.UseCase

class PhoneNumberLoader(private val repository: RemoteSource) : UseCase<Any, SendResult> {
    override suspend fun invoke(params: Any): SendResult {
        throw NullPointerException()
    }
}
