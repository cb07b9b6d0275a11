/*
 * Exposes UserApi.getUserFlow as a parameterless use case that returns the stream itself, without
 * suspending for a single result.
 */
package app.plans.usecase

import app.model3.PlatformEntry
import app.usecase.UseCase2
import data.api.UserApi
import flow.CountriesFlowType

internal class PlanListUseCase(private val repository: UserApi) : UseCase2<Unit, CountriesFlowType<List<PlatformEntry>>> {
    override fun invoke(params: Unit): CountriesFlowType<List<PlatformEntry>> = repository.getUserFlow()
}
