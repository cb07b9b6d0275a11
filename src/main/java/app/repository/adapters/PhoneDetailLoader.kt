/*
 * Use case over a RemoteWriter, declared to take any parameter and produce a CheckResult.
 */
package app.repository.adapters

import app.auth.model.CheckResult
import app.remote.RemoteWriter
import app.usecase.UseCase

class PhoneDetailLoader(val repository: RemoteWriter) : UseCase<Any, CheckResult> {
    override suspend fun invoke(params: Any): CheckResult {
        throw NullPointerException()
    }
}
