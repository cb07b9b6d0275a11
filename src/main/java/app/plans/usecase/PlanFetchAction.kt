/*
 * Wraps a single UserApi.getProfile call as a use case that takes no input and returns the
 * PlatformEntry list inside a Result2.
 */
package app.plans.usecase

import app.model3.PlatformEntry
import app.model3.Result2
import app.usecase.UseCase
import data.api.UserApi

internal class PlanFetchAction(private val repository: UserApi) : UseCase<Unit, Result2<List<PlatformEntry>>> {
    override suspend fun invoke(params: Unit): Result2<List<PlatformEntry>> {
        return repository.getProfile()
    }
}
