/*
 * Returns the repository's visibility flow of Boolean values as it is, without reading or changing
 * it.
 */
package app.seltetix

import app.flow.CountriesFlowType
import app.seltetix.data.SelteTixRepository
import app.usecase.UseCase2

class ObserveSelteTixUseCase(
    private val repo: SelteTixRepository,
) : UseCase2<Unit, CountriesFlowType<Boolean>> {
    override fun execute(param: Unit): CountriesFlowType<Boolean> {
        return repo.visibility
    }
}
