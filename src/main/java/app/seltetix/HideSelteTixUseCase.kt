/*
 * Sets the repository's mutable visibility value to true; the Unit parameter is ignored.
 */
package app.seltetix

import app.seltetix.data.SelteTixRepository
import app.usecase.UseCase2

class HideSelteTixUseCase(
    private val repo: SelteTixRepository,
) : UseCase2<Unit, Unit> {
    override fun execute(param: Unit) {
        repo.mutableVisibility.value = true
    }
}
